/*
 * Carries toolbar colours, a status bar flag and an optional WebView background colour through a
 * Parcel as a fixed run of ints. The Parcel constructor must read in exactly the order
 * writeToParcel writes. That order is four colours, then the status bar flag, then two placeholder
 * ints, then a presence flag, and finally the WebView colour only when the flag is set.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

public class YellowSkinStyle implements Parcelable {
    public static final Parcelable.Creator<YellowSkinStyle> CREATOR = new Parcelable.Creator<YellowSkinStyle>() {
        @Override
        public final YellowSkinStyle createFromParcel(Parcel parcel) {
            return new YellowSkinStyle(parcel);
        }

        @Override
        public final YellowSkinStyle[] newArray(int size) {
            return new YellowSkinStyle[size];
        }
    };
    public final boolean mIsLightStatusBar;
    public final int mToolbarBackgroundColor;
    public final int mToolbarButtonsColor;
    public final int mToolbarInputColor;
    public final int mToolbarTextColor;
    /**
     * Null means no WebView background colour is set; it is parcelled as a single 0 flag with no
     * value after it.
     */
    public final Integer mWebViewBackgroundColor;

    public YellowSkinStyle(int toolbarBackgroundColor, int toolbarTextColor, int toolbarButtonsColor,
            int toolbarInputColor, boolean isLightStatusBar, Integer webViewBackgroundColor) {
        this.mToolbarBackgroundColor = toolbarBackgroundColor;
        this.mToolbarTextColor = toolbarTextColor;
        this.mToolbarButtonsColor = toolbarButtonsColor;
        this.mToolbarInputColor = toolbarInputColor;
        this.mIsLightStatusBar = isLightStatusBar;
        this.mWebViewBackgroundColor = webViewBackgroundColor;
    }

    public YellowSkinStyle(Parcel parcel) {
        int backgroundColor = parcel.readInt();
        int textColor = parcel.readInt();
        int buttonsColor = parcel.readInt();
        int inputColor = parcel.readInt();
        boolean lightStatusBar = true;
        // Any nonzero int reads as true, which matches the 1 or 0 written for this flag.
        if (parcel.readInt() == 0) {
            lightStatusBar = false;
        }
        // Reserved fields, always written as zero.
        parcel.readInt();
        // The second reserved int also acts as a presence flag: if it is nonzero, one more int
        // follows and is read and dropped, which keeps the later reads aligned.
        if (parcel.readInt() != 0) {
            parcel.readInt();
        }
        // For example, written 1 then 42 this gives Integer 42; written 0 it gives null and reads
        // nothing more.
        Integer webViewBackgroundColor = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        this.mToolbarBackgroundColor = backgroundColor;
        this.mToolbarTextColor = textColor;
        this.mToolbarButtonsColor = buttonsColor;
        this.mToolbarInputColor = inputColor;
        this.mIsLightStatusBar = lightStatusBar;
        this.mWebViewBackgroundColor = webViewBackgroundColor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mToolbarBackgroundColor);
        parcel.writeInt(this.mToolbarTextColor);
        parcel.writeInt(this.mToolbarButtonsColor);
        parcel.writeInt(this.mToolbarInputColor);
        parcel.writeInt(this.mIsLightStatusBar ? 1 : 0);
        // Both zeros fill the reserved slots that the reader skips; because the second one is
        // zero, the reader skips no extra int.
        parcel.writeInt(0);
        parcel.writeInt(0);
        Integer webViewBackgroundColor = this.mWebViewBackgroundColor;
        if (webViewBackgroundColor == null) {
            parcel.writeInt(0);
            // The early return leaves the null case as one trailing int.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(webViewBackgroundColor.intValue());
    }
}
