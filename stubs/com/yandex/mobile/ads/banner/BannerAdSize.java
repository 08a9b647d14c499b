/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner's size in dp. */
public class BannerAdSize {
    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }
}
