/*
 * Wraps a cue with start and end times as a metadata entry. It adds nothing to media metadata and
 * exposes no wrapped format or bytes, and its parcel round trip carries none of its fields.
 */
package ru.yandex.video.player.impl.renderer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue

@Deprecated("Deprecated")
@Keep
class CueWithStartEndInfo(
    val cue: Cue,
    val startTimeUs: Long,
    val endTimeUs: Long,
) : Metadata.Entry {

    // Nothing is read from the parcel; an empty cue with zero times is restored.
    constructor(source: Parcel) : this(
        Cue.EMPTY,
        0L,
        0L,
    )

    override fun populateMediaMetadata(builder: MediaMetadata.Builder) = Unit
    override fun getWrappedMetadataFormat(): Format? = null
    override fun getWrappedMetadataBytes(): ByteArray? = null
    override fun describeContents(): Int = 0
    /**
     * Writes no data, which matches the parcel constructor reading none.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CueWithStartEndInfo> = object : Parcelable.Creator<CueWithStartEndInfo> {
            override fun createFromParcel(source: Parcel): CueWithStartEndInfo = CueWithStartEndInfo(source)
            // Returns an all-null array of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<CueWithStartEndInfo?> = arrayOfNulls(size)
        }
    }
}
