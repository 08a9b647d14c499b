/*
 * Holds navigation suggest metadata for a turbo app, adding a numeric app id to the fields it
 * passes to NavigationSuggestMeta, whose last three constructor arguments are always null here.
 * The nested builder collects fields through its setters, and build() creates an instance after
 * asserting that the app id was set. Equality, hashing and the string form each extend the
 * parent's result with the app id.
 */
package com.yandex.suggest.model.nav

import android.net.Uri

import com.yandex.suggest.image.SuggestImageNetwork
import com.yandex.suggest.model.base.Rating
import com.yandex.suggest.utils.Assert

open class TurboAppSuggestMeta : NavigationSuggestMeta {
    val mAppId: Long

    constructor(
        suggestType: String?,
        suggestImageNetwork: SuggestImageNetwork?,
        age: String?,
        subtitle: String?,
        subtitleLength: Int,
        subtitleExpanded: Boolean,
        showCounterUrl: Uri?,
        marks: Set<*>?,
        rating: Rating?,
        appId: Long
    ) : super(
        suggestType,
        suggestImageNetwork,
        age,
        subtitle,
        subtitleLength,
        subtitleExpanded,
        showCounterUrl,
        marks,
        rating,
        null,
        null,
        null
    ) {
        this.mAppId = appId
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact runtime class must match, so an instance of a subclass never equals a plain
        // TurboAppSuggestMeta even when every field matches.
        return if (other == null || javaClass != other.javaClass || !super.equals(other)) {
            false
        } else (other as TurboAppSuggestMeta).mAppId == mAppId
    }

    final override fun getFieldsToString(): String {
        // The last usage time is written as the literal null, so the output names that field even
        // though this class never stores it.
        return super.getFieldsToString() + "\n, mLastUsageUnixTime=" + null + "\n, mAppId=" + mAppId
    }

    final override fun hashCode(): Int {
        // 961 is 31 squared, one step for the null usage time and one for the app id; the id's
        // high 32 bits are XORed into its low bits, so 1L shl 32 hashes to 1.
        val result: Int = super.hashCode()
        // The last usage time is always null and hashes to 0
        return result * 961 + (mAppId xor (mAppId ushr 32)).toInt()
    }

    final override fun toString(): String {
        return "TurboAppSuggestMeta {" + fieldsToString + "}\n"
    }

    open class Builder : NavigationSuggestMeta.Builder() {
        @JvmField var mAppId: Long? = null

        final override fun build(): TurboAppSuggestMeta {
            // If the assertion does not throw, the !! below still throws when the id is unset.
            Assert.assertNotNull(mAppId, "Turbo app suggest must have app_id param!")
            // The builder's warn, warn length and warn-expanded values become the subtitle,
            // subtitle length and subtitle-expanded arguments.
            return TurboAppSuggestMeta(
                mType,
                mSuggestImageNetwork,
                mAge,
                mWarn,
                mWarnLen,
                mWarnExpanded,
                mShowCounterUrl,
                mMarks,
                mRating,
                mAppId!!
            )
        }

        final override fun setAge(age: String?) {
            this.mAge = age
        }

        final override fun setMarks(marks: HashSet<*>?) {
            this.mMarks = marks
        }

        final override fun setRating(rating: Rating?) {
            this.mRating = rating
        }

        final override fun setShowCounterUrl(showCounterUrl: Uri?) {
            this.mShowCounterUrl = showCounterUrl
        }

        final override fun setSuggestImageNetwork(suggestImageNetwork: SuggestImageNetwork?) {
            this.mSuggestImageNetwork = suggestImageNetwork
        }

        final override fun setType(type: String?) {
            this.mType = type
        }

        final override fun setWarn(warn: String?) {
            this.mWarn = warn
        }

        final override fun setWarnLen(warnLen: Int) {
            this.mWarnLen = warnLen
        }
    }
}
