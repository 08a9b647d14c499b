/*
 * Holds the persisted state of a books tab as a Parcelable, storing only a format version, the tab
 * id and an optional thumbnail UUID. The URL is always the library URL, and title, native state
 * and user agent override are always null.
 */
package com.yandex.browser.tabs.books.tab

import android.os.Parcel
import android.os.Parcelable
import androidx.room.LIBRARY_URL
import com.yandex.browser.session.tabstates.api.params.NativeState
import org.chromium.content_public.browser.UserAgentOverrideParams
import java.util.UUID

class BooksTabState(
    private val version: Int,
    private val tabId: Int,
    private val thumbnailId: UUID?,
) : com.yandex.browser.session.tabstates.api.BooksTabState, Parcelable {
    override fun getTabId(): Int = tabId
    override fun getThumbnailId(): UUID? = thumbnailId

    override fun getUrl(): String = LIBRARY_URL

    override fun getTitle(): String? = null

    override fun getNativeState(): NativeState? = null

    override fun getUserAgentOverride(): UserAgentOverrideParams? = null

    override fun describeContents(): Int = 0

    /**
     * Fields are written as version, tabId, then the thumbnail string, and createFromParcel must
     * read them in that order; a missing thumbnail is written as a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeInt(tabId)
        parcel.writeString(thumbnailId?.toString())
        parcel.writeString(null)
    }

    companion object CREATOR : Parcelable.Creator<BooksTabState> {
        override fun createFromParcel(parcel: Parcel): BooksTabState {
            val version = parcel.readInt()
            val tabId = parcel.readInt()
            // A null string restores a null thumbnail, while a malformed string makes
            // UUID.fromString throw IllegalArgumentException.
            val thumbnailId = parcel.readString()?.let { UUID.fromString(it) }
            return BooksTabState(version, tabId, thumbnailId)
        }

        override fun newArray(size: Int): Array<BooksTabState?> = arrayOfNulls(size)
    }
}
