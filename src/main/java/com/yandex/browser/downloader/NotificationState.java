/*
 * Holds the notification-relevant part of one download's state and carries it across a Parcel. The
 * create factory fills it from a DownloadModel when one is given; otherwise it takes only the GUID
 * from the NotificationInfo and leaves URLs null and sizes zero. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. The verdict goes over the Parcel as its
 * name string, not its int, and is turned back into an int by matching that name against a list of
 * tiers, with 0 meaning no verdict.
 */
package com.yandex.browser.downloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.config.FeatureHelpersKt;

import org.chromium.chrome.browser.download.DownloadModel;

/**
 * Contains only notification related state of an ongoing {@link DownloadModel download}.
 * Doesn't provide full information about download state.
 */
class NotificationState implements Parcelable {
    public final String mGuid;
    public final String mSiteUrl;
    public final String mDownloadUrl;
    public final int mState;
    public final long mSize;
    public final long mTotalSize;
    public final boolean mOffTheRecord;
    public final int mVerdict;

    public NotificationState(
            String guid,
            int state,
            long size,
            long totalSize,
            boolean offTheRecord,
            int verdict,
            String siteUrl,
            String downloadUrl) {
        mGuid = guid;
        mState = state;
        mSize = size;
        mTotalSize = totalSize;
        mOffTheRecord = offTheRecord;
        mVerdict = verdict;
        // URLs longer than 1000 characters are cut and end with an ellipsis.
        mSiteUrl = siteUrl != null && siteUrl.length() > 1000 ? siteUrl.substring(0, 1000) + '…'
                : siteUrl;
        // Same cut as the site URL, so a 1500-character URL is stored as its first 1000 characters
        // plus one ellipsis character; a null URL stays null.
        mDownloadUrl =
                downloadUrl != null && downloadUrl.length() > 1000 ? downloadUrl.substring(0, 1000) + '…'
                        : downloadUrl;
    }

    /**
     * Reads GUID, site URL, download URL, state, size, total size, the off-the-record byte and the
     * verdict name, in that order, matching writeToParcel; reordering either side shifts every
     * later field.
     */
    public NotificationState(Parcel in) {
        mGuid = in.readString();
        mSiteUrl = in.readString();
        mDownloadUrl = in.readString();
        mState = in.readInt();
        mSize = in.readLong();
        mTotalSize = in.readLong();
        mOffTheRecord = in.readByte() != 0;

        // Stays 0 when the string is null or empty, which is what writeToParcel writes for verdict
        // 0, or when the name matches no tier.
        int verdict = 0;
        String verdictString = in.readString();
        if (!TextUtils.isEmpty(verdictString)) {
            // Takes the first tier whose verdictName equals the string; the break stops the search
            // there.
            for (int tier : ZoomStateImpl$$ExternalSyntheticOutline0.values(7)) {
                if (FeatureHelpersKt.verdictName(tier).equals(verdictString)) {
                    verdict = tier;
                    break;
                }
            }
        }
        mVerdict = verdict;
    }

    public static final Parcelable.Creator<NotificationState> CREATOR = new Parcelable.Creator<NotificationState>() {
        @Override
        public NotificationState createFromParcel(Parcel in) {
            return new NotificationState(in);
        }

        @Override
        public NotificationState[] newArray(int size) {
            return new NotificationState[size];
        }
    };

    /**
     * When model is null, info is dereferenced for its GUID, so at least one of them must be
     * non-null.
     */
    public static NotificationState create(
            int state, NotificationInfo info, DownloadModel model) {
        String guid, siteUrl, downloadUrl;
        long size, totalSize;
        boolean offTheRecord;

        if (model != null) {
            guid = model.mDownloadGuid;
            siteUrl = model.mTabUrl;
            downloadUrl = model.mUrl;
            size = model.mBytesReceived;
            totalSize = model.mBytesTotal;
            offTheRecord = model.mIsOffTheRecord;
        } else {
            guid = info.mDownloadGuid;
            siteUrl = null;
            downloadUrl = null;
            size = totalSize = 0;
            offTheRecord = false;
        }

        int verdict = 0;
        // A verdict is looked up only when both the model and the info are present; otherwise it
        // stays 0.
        if (info != null && model != null) {
            verdict = DownloadNotificationsController.getOrCreateVerdict(model, info);
        }

        return new NotificationState(
                guid, state, size, totalSize, offTheRecord, verdict, siteUrl, downloadUrl);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGuid);
        dest.writeString(mSiteUrl);
        dest.writeString(mDownloadUrl);
        dest.writeInt(mState);
        dest.writeLong(mSize);
        dest.writeLong(mTotalSize);
        dest.writeByte(mOffTheRecord ? (byte) 1 : 0);
        // Verdict 0 is written as null so the reader's isEmpty check brings it back as 0.
        dest.writeString(mVerdict != 0 ? FeatureHelpersKt.verdictName(mVerdict) : null);
    }
}
