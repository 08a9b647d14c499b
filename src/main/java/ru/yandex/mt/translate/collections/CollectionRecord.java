/*
 * Holds one collection entry (its text, translation, language codes, score and timestamps) and
 * passes it between Android components as a Parcelable. The identity fields id, status, serverId
 * and creationTimestamp are final and are set by the base constructor, which the other two
 * constructors chain to. The remaining fields stay mutable. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because a parcel carries no field names.
 */
package ru.yandex.mt.translate.collections;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import ru.yandex.mt.android.utils.StringUtils;

public class CollectionRecord implements Parcelable {

    /**
     * Android uses CREATOR to rebuild records from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CollectionRecord> CREATOR = new Creator<CollectionRecord>() {
        @Override
        public CollectionRecord createFromParcel(Parcel in) {
            return new CollectionRecord(in);
        }

        @Override
        public CollectionRecord[] newArray(int size) {
            return new CollectionRecord[size];
        }
    };

    public final long id;
    public final int status;
    public final String serverId;
    public final double creationTimestamp;

    public String text;
    public int score;
    public String sourceLang;
    public String targetLang;
    public String translation;
    public String transcription;
    public String pos;
    public long collectionId;
    public double modificationTimestamp;

    /**
     * Sets only the final identity fields; text, languages and the rest keep Java defaults (null,
     * 0, 0.0) until assigned.
     */
    public CollectionRecord(long id, int status, String serverId, double creationTimestamp) {
        this.id = id;
        this.status = status;
        this.serverId = serverId;
        this.creationTimestamp = creationTimestamp;
    }

    public CollectionRecord(long id, int score, int status, long collectionId, String text,
                            String serverId, String sourceLang, String targetLang,
                            String translation, String transcription, String pos,
                            double creationTimestamp, double modificationTimestamp) {
        this(id, status, serverId, creationTimestamp);
        this.text = text;
        this.score = score;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.translation = translation;
        this.transcription = transcription;
        this.pos = pos;
        this.collectionId = collectionId;
        this.modificationTimestamp = modificationTimestamp;
    }

    public CollectionRecord(Parcel in) {
        // Java evaluates arguments left to right, so these four reads match the first four writes:
        // long id, int status, string serverId, double creationTimestamp.
        this(in.readLong(), in.readInt(), in.readString(), in.readDouble());
        // Each following read must mirror the matching writeToParcel call in position and type, or
        // every later field is read from the wrong bytes.
        text = in.readString();
        score = in.readInt();
        sourceLang = in.readString();
        targetLang = in.readString();
        translation = in.readString();
        transcription = in.readString();
        pos = in.readString();
        collectionId = in.readLong();
        modificationTimestamp = in.readDouble();
    }

    /**
     * Returns a new CollectionDialogsStub built without any field of cr.
     */
    public static CollectionDialogsStub from(@NonNull CollectionRecord cr) {
        final CollectionDialogsStub dialogsContent = new CollectionDialogsStub();
        Pattern pattern = StringUtils.PATTERN_TRIM;
        return dialogsContent;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(status);
        dest.writeString(serverId);
        dest.writeDouble(creationTimestamp);
        dest.writeString(text);
        dest.writeInt(score);
        dest.writeString(sourceLang);
        dest.writeString(targetLang);
        dest.writeString(translation);
        dest.writeString(transcription);
        dest.writeString(pos);
        dest.writeLong(collectionId);
        dest.writeDouble(modificationTimestamp);
    }

}
