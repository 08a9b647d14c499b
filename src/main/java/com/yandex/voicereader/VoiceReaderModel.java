/*
 * Bundles an array of texts with a Metadata record and flattens both into a Parcel; the Metadata
 * holds a title, subtitle, Uri, tab UUID and an int content type. writeToParcel emits the texts
 * and then the Metadata, and the Parcel constructors read the same fields back in the same order.
 * When a required value comes back null, Objects.requireNonNull throws NullPointerException.
 * ParcelCreator id 0 and MetadataCreator drive unparcelling by calling those constructors.
 */
package com.yandex.voicereader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public class VoiceReaderModel implements Parcelable {
    /**
     * Id 0 is the slot that both ParcelCreator switches map to VoiceReaderModel.
     */
    public static final Parcelable.Creator<VoiceReaderModel> CREATOR = new ParcelCreator(0);

    public final String[] texts;
    public final Metadata metadata;

    /**
     * Stores both arguments as given, without the null checks that the Parcel constructor applies.
     */
    public VoiceReaderModel(String[] texts, Metadata metadata) {
        this.texts = texts;
        this.metadata = metadata;
    }

    public VoiceReaderModel(Parcel in) {
        String[] texts = in.createStringArray();
        Objects.requireNonNull(texts);
        this.texts = texts;

        // Passing Metadata's class loader lets readParcelable locate Metadata.CREATOR.
        Metadata metadata = in.readParcelable(Metadata.class.getClassLoader());
        Objects.requireNonNull(metadata);
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceReaderModel model = (VoiceReaderModel) o;
        // Arrays.equals compares texts element by element, so separate arrays holding equal
        // strings in the same order match.
        return Arrays.equals(texts, model.texts) && metadata.equals(model.metadata);
    }

    @Override
    public final int hashCode() {
        // Objects.hash of one value gives 31 plus that value's hash, so a metadata hash of 5
        // starts the result at 36. The content-based Arrays.hashCode of the texts is then folded
        // in, which matches the element-wise equals.
        int result = Objects.hash(metadata);
        result = 31 * result + Arrays.hashCode(texts);
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.texts);
        dest.writeParcelable(this.metadata, flags);
    }

    public static class Metadata implements Parcelable {
        public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();

        public final String title;
        public final String subtitle;
        public final Uri url;
        public final int contentType;
        public final UUID tabUuid;

        /**
         * Defaults contentType to 1.
         */
        public Metadata(String title, String subtitle, Uri url, UUID tabUuid) {
            this.title = title;
            this.subtitle = subtitle;
            this.url = url;
            this.tabUuid = tabUuid;
            this.contentType = 1;
        }

        public Metadata(String title, String subtitle, Uri url, UUID tabUuid, int contentType) {
            this.title = title;
            this.subtitle = subtitle;
            this.url = url;
            this.tabUuid = tabUuid;
            this.contentType = contentType;
        }

        public Metadata(Parcel in) {
            String title = in.readString();
            Objects.requireNonNull(title);
            this.title = title;

            String subtitle = in.readString();
            Objects.requireNonNull(subtitle);
            this.subtitle = subtitle;

            Uri url = in.readParcelable(Uri.class.getClassLoader());
            Objects.requireNonNull(url);
            this.url = url;

            // UUID.fromString throws IllegalArgumentException for text that isn't in UUID form.
            UUID tabUuid = UUID.fromString(in.readString()); // can't be null
            Objects.requireNonNull(tabUuid);
            this.tabUuid = tabUuid;

            // The int read is an index into the array returned by
            // ZoomStateImpl$$ExternalSyntheticOutline0.values(3), mirroring the ordinal that
            // writeToParcel writes. An index outside that array throws
            // ArrayIndexOutOfBoundsException.
            contentType = ZoomStateImpl$$ExternalSyntheticOutline0.values(3)[in.readInt()];
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Metadata metadata = (Metadata) o;
            return title.equals(metadata.title)
                    && subtitle.equals(metadata.subtitle)
                    && url.equals(metadata.url)
                    && ZoomStateImpl$$ExternalSyntheticOutline0.equals(
                            contentType,
                            metadata.contentType);
        }

        @Override
        public final int hashCode() {
            // contentType is turned into a boxed value through the helper before it is hashed
            // along with the other four fields.
            Integer nullableContentType =
                    ZoomStateImpl$$ExternalSyntheticOutline0.boxedOrdinalOrNull(contentType);
            return Objects.hash(title, subtitle, url, tabUuid, nullableContentType);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the reads in Metadata(Parcel): title, subtitle, Uri,
            // the UUID as text, then the content type as an int.
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeParcelable(this.url, flags);
            dest.writeString(this.tabUuid.toString());
            dest.writeInt(ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(contentType));
        }
    }
}
