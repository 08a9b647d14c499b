/*
 * Holds one download notification's guid, notification id, file name and off-the-record flag. It
 * is built either from a stored JSONObject or from values that are also written into a fresh one.
 */
package com.yandex.browser.downloader;

import org.json.JSONException;
import org.json.JSONObject;

import yads.mx$$ExternalSyntheticLambda0;

public final class NotificationInfo {

    public final JSONObject mJSONObject;

    public final String mDownloadGuid;

    public final int mNotificationId;

    public final String mFileName;

    public final boolean mOffTheRecord;

    public int mDangerType;

    public boolean mIsPaused;

    /**
     * Throws JSONException when guid, notification_id, filename or offtherecord is missing or has
     * the wrong type. danger_type is optional and defaults to 0.
     */
    public NotificationInfo(final JSONObject mJSONObject) throws JSONException {
        this.mJSONObject = mJSONObject;
        this.mDownloadGuid = mJSONObject.getString("guid");
        this.mNotificationId = mJSONObject.getInt("notification_id");
        this.mFileName = mJSONObject.getString("filename");
        this.mOffTheRecord = mJSONObject.getBoolean("offtherecord");
        this.mDangerType = mJSONObject.optInt("danger_type", 0);
    }

    /**
     * Neither constructor writes danger_type or a paused flag into mJSONObject.
     */
    public NotificationInfo(final int mNotificationId, final String mDownloadGuid, final String mFileName, final boolean mOffTheRecord) {
        this.mJSONObject = new JSONObject();
        this.mDownloadGuid = mDownloadGuid;
        this.mNotificationId = mNotificationId;
        this.mFileName = mFileName;
        this.mOffTheRecord = mOffTheRecord;
        this.mDangerType = 0;
        try {
            this.mJSONObject.put("guid", mDownloadGuid);
            this.mJSONObject.put("notification_id", mNotificationId);
            this.mJSONObject.put("filename", mFileName);
            this.mJSONObject.put("offtherecord", mOffTheRecord);
        } catch (final JSONException e) {
            mx$$ExternalSyntheticLambda0.m(e);
            throw null;
        }
    }
}
