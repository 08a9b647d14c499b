/*
 * Supplies the cookies for a given Uri as a single string.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

public interface CookieSource {
    String getCookies(Uri uri);
}
