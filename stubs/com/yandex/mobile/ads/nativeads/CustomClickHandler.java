/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** Opens the URL of a clicked ad and tells the listener when the user leaves the app for it. */
public interface CustomClickHandler {
    void handleCustomClick(String url, CustomClickHandlerEventListener listener);
}
