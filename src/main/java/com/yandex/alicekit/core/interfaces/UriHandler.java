package com.yandex.alicekit.core.interfaces;

import android.net.Uri;

/**
 * Opens a uri. Returns false when it does not handle the uri, so the next handler may try.
 */
public interface UriHandler {
    boolean handleUri(Uri uri, UriOpenParams debugSettings);
}
