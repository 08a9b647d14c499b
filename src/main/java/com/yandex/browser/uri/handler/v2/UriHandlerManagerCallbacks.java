/*
 * Listener pair notified before a selected handler processes a uri and after handling finishes,
 * with the result wrapped in UriHandlerResultV2$Legacy.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;

public interface UriHandlerManagerCallbacks {

    void beforeHandle(
            Uri uri,
            int from,
            Bundle extras,
            LegacyUriHandlerAdapter selectedHandler
    );

    void handled(Uri uri, int from, Bundle extras, UriHandlerResultV2$Legacy result);
}
