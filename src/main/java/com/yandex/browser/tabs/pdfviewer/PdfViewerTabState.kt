/*
 * Holds the saved state of a PDF viewer tab and writes it to and reads it back from a Parcel. The
 * URL it reports is the viewer URI, and it carries no native state or user agent override.
 */
package com.yandex.browser.tabs.pdfviewer

import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.session.tabstates.api.params.NativeState
import java.util.UUID
import org.chromium.content_public.browser.UserAgentOverrideParams

class PdfViewerTabState(
    val version: Int,
    private val tabId: Int,
    private val pdfViewerUri: String?,
    private val title: String?,
    private val thumbnailId: UUID?,
) : com.yandex.browser.session.tabstates.api.PdfViewerTabState, Parcelable {
    override fun getTabId(): Int = tabId
    override fun getPdfViewerUri(): String? = pdfViewerUri
    override fun getTitle(): String? = title
    override fun getThumbnailId(): UUID? = thumbnailId

    /**
     * A missing viewer URI is reported as an empty URL rather than null.
     */
    override fun getUrl(): String = pdfViewerUri ?: ""
    override fun getNativeState(): NativeState? = null
    override fun getUserAgentOverride(): UserAgentOverrideParams? = null

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: version, tabId, thumbnail id as a
     * string, viewer URI, then title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeInt(tabId)
        parcel.writeString(thumbnailId?.toString())
        parcel.writeString(pdfViewerUri)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PdfViewerTabState> {
        override fun createFromParcel(source: Parcel): PdfViewerTabState {
            val version = source.readInt()
            val tabId = source.readInt()
            val uuidString = source.readString()
            // A null string, which is written for a missing thumbnail, restores to null. A
            // malformed string makes UUID.fromString throw IllegalArgumentException.
            val thumbnailId = uuidString?.let { UUID.fromString(it) }
            val pdfViewerUrl = source.readString()
            val title = source.readString()
            return PdfViewerTabState(version, tabId, pdfViewerUrl, title, thumbnailId)
        }

        override fun newArray(size: Int): Array<PdfViewerTabState?> = arrayOfNulls(size)
    }
}
