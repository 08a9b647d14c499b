/*
 * Parcelable snapshot of a translate tab holding its id, URL, title and thumbnail id, with a
 * version number that controls how much is read back. It keeps no native state or user-agent
 * override, and getUrl turns a null URL into an empty string. CREATOR reads the leading fields in
 * a fixed order and gates the trailing ones on the version.
 */
package com.yandex.browser.tabs.translate

import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.session.tabstates.api.params.NativeState
import org.chromium.content_public.browser.UserAgentOverrideParams
import java.util.UUID

class TranslateTabState(
    val version: Int,
    private val tabId: Int,
    val tabUrl: String?,
    private val title: String?,
    private val thumbnailId: UUID?
) : com.yandex.browser.session.tabstates.api.TranslateTabState, Parcelable {
    override fun getTabId(): Int = tabId
    override fun getTitle(): String? = title
    override fun getThumbnailId(): UUID? = thumbnailId

    override fun getUrl(): String = tabUrl ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun getNativeState(): NativeState? = null

    override fun getUserAgentOverride(): UserAgentOverrideParams? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeInt(tabId)
        dest.writeString(tabUrl)
        // The UUID is written as its string form; null is written as null and restored as null.
        dest.writeString(thumbnailId?.toString())
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TranslateTabState?> {
        override fun createFromParcel(parcel: Parcel): TranslateTabState {
            var title: String? = null
            val version = parcel.readInt()
            val tabId = parcel.readInt()
            val url = parcel.readString()
            val thumbnailIdString = parcel.readString()
            val thumbnailId = thumbnailIdString?.let { UUID.fromString(it) }
            // Version 1 parcels carry no title, so it stays null.
            if (version >= 2) {
                title = parcel.readString()
            }
            if (version == 3) {
                // Version 3 adds a length-prefixed byte block that is read and discarded; a
                // negative length would make the array allocation throw.
                parcel.readByteArray(ByteArray(parcel.readInt()))
            }
            return TranslateTabState(version, tabId, url, title, thumbnailId)
        }

        override fun newArray(size: Int): Array<TranslateTabState?> {
            return arrayOfNulls(size)
        }
    }
}
