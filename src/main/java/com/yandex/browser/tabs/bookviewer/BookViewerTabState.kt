/*
 * Holds the saved state of a book viewer tab and moves it through a Parcel. The book fields are
 * kept as strings and turned back into a viewer URI on demand, and the CREATOR companion rebuilds
 * the object by reading fields in the same order that writeToParcel writes them.
 */
package com.yandex.browser.tabs.bookviewer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.room.bookViewerTabUri

import com.yandex.browser.session.tabstates.api.params.NativeState

import java.util.UUID

import org.chromium.content_public.browser.UserAgentOverrideParams

class BookViewerTabState(
    @JvmField val version: Int,
    private val tabId: Int,
    private val bookId: String?,
    private val bookUri: String?,
    private val bookPath: String?,
    private val title: String?,
    private val thumbnailId: UUID?,
) : com.yandex.browser.session.tabstates.api.BookViewerTabState, Parcelable {
    override fun getTabId(): Int = tabId
    override fun getBookId(): String? = bookId
    override fun getBookUri(): String? = bookUri
    override fun getBookPath(): String? = bookPath
    override fun getTitle(): String? = title
    override fun getThumbnailId(): UUID? = thumbnailId

    /**
     * A book id that is not a plain number, such as "abc", becomes null here, so the URL is then
     * built from the URI and path alone.
     */
    override fun getUrl(): String = bookViewerTabUri(bookId?.toLongOrNull(), bookUri?.let { Uri.parse(it) }, bookPath).toString()

    /**
     * Book viewer tabs carry no native state and no user agent override.
     */
    override fun getNativeState(): NativeState? = null
    override fun getUserAgentOverride(): UserAgentOverrideParams? = null
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeInt(tabId)
        // A null thumbnail id is written as a null string and read back as null; a present one
        // round-trips through its text form.
        parcel.writeString(thumbnailId?.toString())
        parcel.writeString(bookId)
        parcel.writeString(bookUri)
        parcel.writeString(bookPath)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<BookViewerTabState> {
        override fun createFromParcel(parcel: Parcel): BookViewerTabState {
            // Kotlin evaluates named arguments in the order written, so this list must stay in
            // step with writeToParcel: version, tabId, thumbnailId, then the four strings.
            return BookViewerTabState(
                version = parcel.readInt(),
                tabId = parcel.readInt(),
                thumbnailId = parcel.readString()?.let { UUID.fromString(it) },
                bookId = parcel.readString(),
                bookUri = parcel.readString(),
                bookPath = parcel.readString(),
                title = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BookViewerTabState?> {
            return arrayOfNulls(size)
        }
    }
}
