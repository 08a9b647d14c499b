/*
 * Holds web-related flags (an optional test id and three booleans) and carries them between
 * Android components as a Parcelable. writeToParcel and CREATOR must stay in step, because the
 * parcel holds only raw values in a fixed order with no field names.
 */
package com.yandex.passport.common.properties

import android.os.Parcel
import android.os.Parcelable

class CommonWebProperties(
    val testId: String? = null,
    val ignoreBackToNativeFallback: Boolean = true,
    val isClearCookiesBeforeAuthorization: Boolean = false,
    val useBundleCache: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel order is ignoreBackToNativeFallback, testId,
        // isClearCookiesBeforeAuthorization, useBundleCache, which differs from the constructor
        // order; each boolean is stored as 1 or 0.
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
        dest.writeString(testId)
        dest.writeInt(if (isClearCookiesBeforeAuthorization) 1 else 0)
        dest.writeInt(if (useBundleCache) 1 else 0)
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonWebProperties> =
            object : Parcelable.Creator<CommonWebProperties> {
                override fun createFromParcel(source: Parcel): CommonWebProperties {
                    // Read in the same order as writeToParcel writes
                    val ignoreBackToNativeFallback = source.readInt() != 0
                    val testId = source.readString()
                    val isClearCookiesBeforeAuthorization = source.readInt() != 0
                    val useBundleCache = source.readInt() != 0
                    // Arguments here follow constructor order, not parcel order.
                    return CommonWebProperties(
                        testId,
                        ignoreBackToNativeFallback,
                        isClearCookiesBeforeAuthorization,
                        useBundleCache,
                    )
                }

                override fun newArray(size: Int): Array<CommonWebProperties?> = arrayOfNulls(size)
            }
    }

}
