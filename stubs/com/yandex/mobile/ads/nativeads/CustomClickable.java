/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** An ad whose clicks the app opens itself. */
public interface CustomClickable {
    void setCustomClickHandler(CustomClickHandler handler);
}
