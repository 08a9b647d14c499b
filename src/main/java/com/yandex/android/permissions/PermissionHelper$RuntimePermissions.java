/*
 * Holds ten boolean flags and renders them as one labelled line of the form
 * RuntimePermissions{readExternalStorage=..., ..., readContacts=...}.
 */
package com.yandex.android.permissions;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class PermissionHelper$RuntimePermissions {
    public boolean mAccessCoarseLocation;
    public boolean mAccessFineLocation;
    public boolean mCamera;
    public boolean mReadCallLog;
    public boolean mReadContacts;
    public boolean mReadExternalStorage;
    public boolean mReadPhoneState;
    public boolean mRecordAudio;
    public boolean mVibrate;
    public boolean mWriteExternalStorage;

    @Override
    public final String toString() {
        // Labels follow the order of PermissionHelper's ALL_PERMISSIONS list rather than the field
        // order. A new flag therefore needs a field and an append here, in the matching place.
        StringBuilder sb = new StringBuilder("RuntimePermissions{readExternalStorage=");
        sb.append(this.mReadExternalStorage);
        sb.append(", writeExternalStorage=");
        sb.append(this.mWriteExternalStorage);
        sb.append(", recordAudio=");
        sb.append(this.mRecordAudio);
        sb.append(", accessCoarseLocation=");
        sb.append(this.mAccessCoarseLocation);
        sb.append(", accessFineLocation=");
        sb.append(this.mAccessFineLocation);
        sb.append(", camera=");
        sb.append(this.mCamera);
        sb.append(", vibrate=");
        sb.append(this.mVibrate);
        sb.append(", readPhoneState=");
        sb.append(this.mReadPhoneState);
        sb.append(", readCallLog=");
        sb.append(this.mReadCallLog);
        sb.append(", readContacts=");
        // The last value and the closing brace are passed with the builder to
        // PendingValue$$ExternalSyntheticOutline0.m, and its string is returned.
        return PendingValue$$ExternalSyntheticOutline0.m(sb, this.mReadContacts, '}');
    }
}
