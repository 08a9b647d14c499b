/*
 * Receives the URL and the bitmap once an icon fetch finishes.
 */
package com.yandex.browser.helpers;

import android.graphics.Bitmap;

public interface UrlIconHelper$IconCallback {
    void onIconFetchFinished(String url, Bitmap bitmap);
}
