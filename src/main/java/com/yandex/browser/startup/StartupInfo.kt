/*
 * Carries startup parameters across Android's Parcel mechanism: identifiers, a location with zoom,
 * a country, two string maps, flags and several strings. writeToParcel writes the fields in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence. Parcel
 * stores no field names, so adding, removing or reordering a field means changing both sides
 * together. The case-0 reader in StartupInfoCreator repeats this layout and must change with them.
 */
package com.yandex.browser.startup

import android.os.Parcel
import android.os.Parcelable

import java.util.HashMap

class StartupInfo : Parcelable {



    @JvmField
    var mUuid: String? = null

    @JvmField
    var mLatitude: Double = 0.0

    @JvmField
    var mLongitude: Double = 0.0

    @JvmField
    var mZoom: Int = 0

    @JvmField
    var mCountry: String? = null

    @JvmField
    var mReliable = true

    /**
     * Keys and values may be null; writeToParcel writes null strings and both readers restore them
     * as null.
     */
    @JvmField
    var mQueryHosts = HashMap<String?, String?>()

    @JvmField
    var mSpeechKitData: String? = null

    @JvmField
    var mDeviceId: String? = null

    @JvmField
    var mSearchToken: String? = null

    @JvmField
    var mBrandId: String? = null

    @JvmField
    val mClids = HashMap<String?, String?>()

    @JvmField
    var mChangeSearchEngine: Boolean = false

    @JvmField
    var mNativeAdPlacement: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each boolean goes out as one byte (1 or 0), and each map goes out as its size followed by
     * key/value string pairs. For mQueryHosts = {"a" to "b"}, the map part is the int 1, then "a",
     * then "b"; an empty map writes only the int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mUuid)
        dest.writeDouble(mLatitude)
        dest.writeDouble(mLongitude)
        dest.writeInt(mZoom)
        dest.writeString(mCountry)
        dest.writeByte(if (mReliable) 1.toByte() else 0.toByte())
        dest.writeInt(mQueryHosts.size)
        for (key in mQueryHosts.keys) {
            dest.writeString(key)
            dest.writeString(mQueryHosts[key])
        }
        dest.writeString(mSpeechKitData)
        dest.writeString(mDeviceId)
        dest.writeString(mSearchToken)
        dest.writeInt(mClids.size)
        for (entry in mClids.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        dest.writeByte(if (mChangeSearchEngine) 1.toByte() else 0.toByte())
        dest.writeString(mNativeAdPlacement)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StartupInfo> = object : Parcelable.Creator<StartupInfo> {
            override fun createFromParcel(`in`: Parcel): StartupInfo {
                val startupInfo = StartupInfo()
                startupInfo.mUuid = `in`.readString()
                startupInfo.mLatitude = `in`.readDouble()
                startupInfo.mLongitude = `in`.readDouble()
                startupInfo.mZoom = `in`.readInt()
                startupInfo.mCountry = `in`.readString()
                // Only a byte equal to 1 gives true; any other byte reads as false.
                startupInfo.mReliable = `in`.readByte().toInt() == 1
                val length1 = `in`.readInt()
                // mQueryHosts is replaced by a new map sized to the stored count, while mClids is
                // a val and is filled in place on the fresh instance.
                startupInfo.mQueryHosts = HashMap(length1)
                for (ind1 in 0 until length1) {
                    startupInfo.mQueryHosts[`in`.readString()] = `in`.readString()
                }
                startupInfo.mSpeechKitData = `in`.readString()
                startupInfo.mDeviceId = `in`.readString()
                startupInfo.mSearchToken = `in`.readString()
                val length2 = `in`.readInt()
                for (ind2 in 0 until length2) {
                    val clidId = `in`.readString()
                    val clidValue = `in`.readString()
                    startupInfo.mClids[clidId] = clidValue
                }
                startupInfo.mChangeSearchEngine = `in`.readByte().toInt() == 1
                startupInfo.mNativeAdPlacement = `in`.readString()
                return startupInfo
            }

            override fun newArray(size: Int): Array<StartupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
