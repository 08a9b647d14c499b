/*
 * Carries the settings for binding a social application to an account and moves them across
 * Android parcels. Callers fill the mutable Builder, whose build() checks the required fields and
 * converts the public filter and uid into internal types. The resulting immutable object is
 * written by writeToParcel and rebuilt by CREATOR. Both must use the same field order: filter,
 * theme name, uid presence flag and uid, applicationName, clientId.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportSocialApplicationBindProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.entities.Filter

data class SocialApplicationBindProperties(
    override val filter: Filter,
    override val theme: PassportTheme,
    override val uid: PassportUidImpl?,
    override val applicationName: String,
    override val clientId: String?
) : PassportSocialApplicationBindProperties, Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            filter.writeToParcel(this, flags)
            writeString(theme.name)
            // The let block returns Unit, never null, so writeInt(0) runs only when uid is null.
            // The 1 or 0 flag tells createFromParcel whether a uid follows.
            uid?.let {
                writeInt(1)
                uid.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(applicationName)
            writeString(clientId)
        }
    }

    class Builder : PassportSocialApplicationBindProperties {
        override lateinit var filter: PassportFilter

        /**
         * These defaults apply when the caller leaves theme, uid or clientId unset. Only filter
         * and applicationName must be set before build().
         */
        override var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM

        override var uid: PassportUid? = null

        override lateinit var applicationName: String

        override var clientId: String? = null

        fun build(): SocialApplicationBindProperties {
            // error() throws IllegalStateException, so build() fails rather than touching an
            // uninitialized lateinit property.
            if (!this::filter.isInitialized) {
                error("You must set filter")
            }
            if (!this::applicationName.isInitialized) {
                error("You must set applicationName")
            }
            return SocialApplicationBindProperties(
                Filter.from(filter),
                theme,
                // Copies the given uid into an internal PassportUidImpl
                uid?.let {
                    // The uid must be a PassportUidImpl, since any other PassportUid
                    // implementation makes this cast throw ClassCastException.
                    val impl = it as PassportUidImpl
                    PassportUidImpl(PassportEnvironmentImpl.from(impl.environment), impl.value)
                },
                applicationName,
                clientId
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialApplicationBindProperties> = object : Parcelable.Creator<SocialApplicationBindProperties> {
            override fun createFromParcel(source: Parcel): SocialApplicationBindProperties =
                SocialApplicationBindProperties(
                    Filter.CREATOR.createFromParcel(source),
                    PassportTheme.valueOf(source.readString()!!),
                    if (source.readInt() != 0) PassportUidImpl.CREATOR.createFromParcel(source) else null,
                    source.readString()!!,
                    source.readString(),
                )

            override fun newArray(size: Int): Array<SocialApplicationBindProperties?> = arrayOfNulls(size)
        }
    }
}
