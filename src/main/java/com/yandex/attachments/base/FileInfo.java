/*
 * Describes one attached file: its Uri, name, size, MIME type, media kind, pixel size and
 * duration. It can travel through a Parcel. Equality and hashing use only the Uri, so two entries
 * for the same Uri with different metadata count as one, and hash-based collections merge them.
 * writeToParcel and the Parcel constructor must write and read the fields in exactly the same
 * order.
 */
package com.yandex.attachments.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

public class FileInfo implements Parcelable {

    public final Uri uri;
    public final long size;
    public final String mimeType;
    public final int mediaType;
    public final int width;
    public final int height;
    public final long durationMillis;
    public final String fileName;
    /**
     * The field-wise constructor always sets this to null, so only the Parcel constructor can give
     * it a value.
     */
    public final Uri thumbnailUri;

    public FileInfo(final Uri uri, final String fileName, final long size, final int mediaType, final String mimeType, final int width, final int height, final long durationMillis) {
        this.uri = uri;
        this.thumbnailUri = null;
        this.fileName = fileName;
        this.size = size;
        this.mediaType = mediaType;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.durationMillis = durationMillis;
    }

    /**
     * Media type 1 and 3 match MediaStore's image and video media-type values. Anything else, such
     * as the 0 used by empty(), is neither an image nor a video.
     */
    public final boolean isImage() {
        return 1 == mediaType;
    }

    public final boolean isVideo() {
        return 3 == mediaType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // This sequence must mirror the reads in the Parcel constructor one field at a time;
        // adding a field means changing both places.
        parcel.writeParcelable(uri, flags);
        parcel.writeParcelable(thumbnailUri, flags);
        parcel.writeString(fileName);
        parcel.writeLong(size);
        parcel.writeInt(mediaType);
        parcel.writeString(mimeType);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeLong(durationMillis);
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FileInfo fileInfo = (FileInfo) o;
        return uri.equals(fileInfo.uri);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(uri);
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(final Parcel parcel) {
            return new FileInfo(parcel);
        }

        @Override
        public FileInfo[] newArray(final int size) {
            return new FileInfo[size];
        }
    };

    public FileInfo(final Parcel parcel) {
        this.uri = parcel.readParcelable(Uri.class.getClassLoader());
        this.thumbnailUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.fileName = parcel.readString();
        this.size = parcel.readLong();
        this.mediaType = parcel.readInt();
        this.mimeType = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.durationMillis = parcel.readLong();
    }

    /**
     * Builds a placeholder for the given Uri with an empty name, zero size, a null MIME type, zero
     * dimensions and media type 0, so both isImage and isVideo return false.
     */
    public static FileInfo empty(final Uri uri) {
        return new FileInfo(uri, "", 0, 0, null, 0, 0, 0);
    }
}
