/*
 * Describes one capture kind as a Parcelable: the MIME type, intent action, capture-path key for
 * the file URI, file name prefix, extension, media directory and mode. from builds the photo or
 * video variant through an ImageSearchRepository builder. The Parcel constructor and writeToParcel
 * must handle the six strings and then the mode in the same order, or restored configs get
 * shuffled fields.
 */
package com.yandex.attachments.chooser.camera;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.yandex.alice.model.VinsDirective$1;

import java.util.Objects;

import yads.ImageSearchRepository;

public final class CaptureConfig implements Parcelable {

    public final String mMimeType;
    public final String mIntentAction;
    public final String mCapturePath;
    public final String mFileNamePrefix;
    public final String mExtension;
    public final String mDir;
    public final int mMode;

    /**
     * Android requires a public static CREATOR on Parcelable types to rebuild instances from a
     * Parcel.
     */
    public static final Creator<CaptureConfig> CREATOR = new VinsDirective$1(24);

    public CaptureConfig(ImageSearchRepository builder) {
        mMimeType = (String) builder.mimeType;
        mIntentAction = (String) builder.intentAction;
        mCapturePath = (String) builder.capturePath;
        mFileNamePrefix = (String) builder.fileNamePrefix;
        mExtension = (String) builder.extension;
        mDir = (String) builder.dir;
        mMode = builder.mode;
    }

    public CaptureConfig(Parcel in) {
        mMimeType = in.readString();
        mIntentAction = in.readString();
        mCapturePath = in.readString();
        mFileNamePrefix = in.readString();
        mExtension = in.readString();
        mDir = in.readString();
        // Reads back the ordinal written by writeToParcel and indexes the mode array; an int
        // outside that array throws ArrayIndexOutOfBoundsException.
        mMode = ZoomStateImpl$$ExternalSyntheticOutline0.values(2)[in.readInt()];
    }

    /**
     * Per the default branch's message, mode 1 is PHOTO and mode 2 is VIDEO; the switch runs on
     * the mode's ordinal, with case 0 holding the photo settings and case 1 the video settings.
     */
    public static CaptureConfig from(int mode) {
        ImageSearchRepository result = new ImageSearchRepository();
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mode)) {
            case 0:
                result.mimeType = "image/jpeg";
                result.intentAction = "android.media.action.IMAGE_CAPTURE";
                result.capturePath = "capture_photo";
                result.fileNamePrefix = "IMG";
                result.extension = ".jpg";
                result.dir = Environment.DIRECTORY_PICTURES;
                break;
            case 1:
                result.mimeType = "video/mp4";
                result.intentAction = "android.media.action.VIDEO_CAPTURE";
                result.capturePath = "capture_video";
                result.fileNamePrefix = "VID";
                result.extension = ".mp4";
                result.dir = Environment.DIRECTORY_MOVIES;
                break;
            default:
                // For any other mode the message is built (for example mode 3 gives "Unknown mode
                // null") and handed off, and the method returns null instead of a config.
                YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("Unknown mode " + (mode != 1 ? mode != 2 ? "null" : "VIDEO" : "PHOTO"));
                return null;
        }
        result.mode = mode;
        return new CaptureConfig(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && CaptureConfig.class == o.getClass()) {
            CaptureConfig config = (CaptureConfig) o;
            return Objects.equals(mMimeType, config.mMimeType) && Objects.equals(mIntentAction, config.mIntentAction) && Objects.equals(mCapturePath, config.mCapturePath) && Objects.equals(mFileNamePrefix, config.mFileNamePrefix) && Objects.equals(mExtension, config.mExtension) && Objects.equals(mDir, config.mDir) && mMode == config.mMode;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // mMode is left out of the hash; configs that are equal still hash alike, because equals
        // compares every hashed field and more.
        return Objects.hash(new Object[]{mMimeType, mIntentAction, mCapturePath, mFileNamePrefix, mExtension, mDir});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMimeType);
        dest.writeString(mIntentAction);
        dest.writeString(mCapturePath);
        dest.writeString(mFileNamePrefix);
        dest.writeString(mExtension);
        dest.writeString(mDir);
        // Writes the ordinal, not the raw mode, to match the lookup in the Parcel constructor.
        dest.writeInt(ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mMode));
    }
}
