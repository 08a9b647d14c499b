package com.yandex.browser.tabs.pdfviewer

import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.session.tabstates.api.params.NativeState
import java.util.UUID
import org.chromium.content_public.browser.UserAgentOverrideParams

class PdfViewerTabState(
    val version: Int,
    override val tabId: Int,
    override val pdfViewerUri: String?,
    override val title: String?,
    override val thumbnailId: UUID?,
) : com.yandex.browser.session.tabstates.api.PdfViewerTabState, Parcelable {

    /**
     * Falls back to an empty string when no viewer URI was saved.
     */
    override val url: String = pdfViewerUri ?: ""
    override val nativeState: NativeState?
        get() = null
    override val userAgentOverride: UserAgentOverrideParams?
        get() = null

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: version, tabId, thumbnailId,
     * pdfViewerUri, title. It differs from the constructor order.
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
            // A null string gives a null thumbnail. A malformed string makes UUID.fromString throw
            // IllegalArgumentException.
            val thumbnailId = uuidString?.let { UUID.fromString(it) }
            val pdfViewerUrl = source.readString()
            val title = source.readString()
            return PdfViewerTabState(version, tabId, pdfViewerUrl, title, thumbnailId)
        }

        override fun newArray(size: Int): Array<PdfViewerTabState?> = arrayOfNulls(size)
    }
}
