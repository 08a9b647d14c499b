// Stand-in for the browser engine's UserAgentOverrideParams: which user agent a tab asks for (1 desktop, 2 mobile) and the product components added to it (its native library is not available).
package org.chromium.content_public.browser;

public class UserAgentOverrideParams implements android.os.Parcelable {
    public final int baseType;

    public final java.util.List<String> productComponents;

    public UserAgentOverrideParams(int baseType, java.util.List<String> productComponents) {
        this.baseType = baseType;
        this.productComponents = productComponents;
    }

    // The desktop user agent with no product components.
    public UserAgentOverrideParams() {
        this(1, new java.util.ArrayList<>());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(baseType);
        dest.writeStringList(productComponents);
    }

    public static final android.os.Parcelable.Creator<UserAgentOverrideParams> CREATOR =
            new android.os.Parcelable.Creator<UserAgentOverrideParams>() {
                @Override
                public UserAgentOverrideParams createFromParcel(android.os.Parcel source) {
                    int baseType = source.readInt();
                    return new UserAgentOverrideParams(baseType, source.createStringArrayList());
                }

                @Override
                public UserAgentOverrideParams[] newArray(int size) {
                    return new UserAgentOverrideParams[size];
                }
            };
}
