/*
 * Wraps an optional width constraint in a parcelable value with a private constructor, and
 * equality and hashing follow the constraint alone.
 */
package com.yandex.mobile.ads.nativeads.template.appearance

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mobile.ads.nativeads.template.SizeConstraint
import yads.AdsParcelableCreator

class ImageAppearance private constructor(
    val widthConstraint: SizeConstraint?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (ImageAppearance::class.java != other?.javaClass) {
            return false
        }

        other as ImageAppearance
        return widthConstraint == other.widthConstraint
    }

    override fun hashCode(): Int {
        // A missing constraint hashes to 0, so two instances without one stay equal and share a
        // hash.
        return widthConstraint?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag of 0 or 1 comes before the nested constraint, so a reader knows whether any
        // constraint fields follow.
        if (widthConstraint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widthConstraint.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAppearance> = AdsParcelableCreator<ImageAppearance>(22)
    }
}
