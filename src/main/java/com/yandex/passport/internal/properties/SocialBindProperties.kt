/*
 * Holds the settings for a social binding run and writes them to and reads them from a Parcel.
 * writeToParcel and CREATOR share one field order: filter, theme name, uid, configuration name.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.internal.entities.Filter

/**
 * A set of properties to run social binding process.
 *
 * @param uid uid of passport account to perform binding (required parameter)
 * @param theme theme for Passport UI
 */
data class SocialBindProperties(
    val filter: Filter,
    val theme: PassportTheme,
    val uid: PassportUidImpl,
    val socialBindingConfiguration: PassportSocialConfiguration
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            filter.writeToParcel(this, flags)
            // Both enums travel as their constant names and are restored with valueOf. A name the
            // reading side does not know makes valueOf throw IllegalArgumentException.
            writeString(theme.name)
            // uid is non-null here, so unlike the optional uids in the other properties classes it
            // is written with no presence flag.
            uid.writeToParcel(this, flags)
            writeString(socialBindingConfiguration.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialBindProperties> = object : Parcelable.Creator<SocialBindProperties> {
            override fun createFromParcel(source: Parcel): SocialBindProperties =
                SocialBindProperties(
                    Filter.CREATOR.createFromParcel(source),
                    PassportTheme.valueOf(source.readString()!!),
                    PassportUidImpl.CREATOR.createFromParcel(source),
                    PassportSocialConfiguration.valueOf(source.readString()!!),
                )

            override fun newArray(size: Int): Array<SocialBindProperties?> = arrayOfNulls(size)
        }
    }
}
