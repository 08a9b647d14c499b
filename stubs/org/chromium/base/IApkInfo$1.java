// Stand-in for the browser engine's IApkInfo.1 (its native library is not available).
package org.chromium.base;

public class IApkInfo$1 implements android.os.Parcelable.Creator {
    public IApkInfo$1() {
    }

    public IApkInfo$1(int p0) {
    }

    public Object createFromParcel(android.os.Parcel p0) {
        return null;
    }

    public Object[] newArray(int p0) {
        return null;
    }
}
