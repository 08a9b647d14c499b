/*
 * Parcelable holder for the theme and Sloth params, read from a bundle under the "SlothProperties"
 * key.
 */
package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.ui.AppTheme
import com.yandex.passport.sloth.data.SlothParams

data class StandaloneSlothProperties(
    val theme: AppTheme,
    val slothParams: SlothParams
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // The theme travels by enum name and is read back with valueOf, so writing and reading
        // must keep this order: name, then params.
        writeString(theme.name)
        writeParcelable(slothParams, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandaloneSlothProperties> = object : Parcelable.Creator<StandaloneSlothProperties> {
            // A null string or null params read back throws at the !! operators.
            override fun createFromParcel(source: Parcel): StandaloneSlothProperties =
                StandaloneSlothProperties(
                    AppTheme.valueOf(source.readString()!!),
                    source.readParcelable<SlothParams>(SlothParams::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<StandaloneSlothProperties?> = arrayOfNulls(size)
        }

        fun from(bundle: Bundle): StandaloneSlothProperties {
            // The class loader is set so the bundle can unparcel this class; a missing key makes
            // requireNotNull throw.
            bundle.classLoader = StandaloneSlothProperties::class.java.classLoader
            return requireNotNull(bundle.getParcelable<StandaloneSlothProperties>("SlothProperties"))
        }
    }
}
