// Stand-in for the browser engine's UserAgentOverrideParams (its native library is not available).
package org.chromium.content_public.browser;

public class UserAgentOverrideParams implements android.os.Parcelable {
    public UserAgentOverrideParams(int p0, Object p1) {
    }

    public UserAgentOverrideParams() {
    }

    public boolean baseType;

    public Object productComponents;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel p0, int p1) {
    }
}
