/*
 * Callback implementation whose beforeHandle does nothing and whose handled touches the uri,
 * extras and result only when logging is enabled.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;

import java.util.Objects;

public final class LogcatCallbacks implements UriHandlerManagerCallbacks {

    @Override
    public void beforeHandle(
            Uri uri,
            int from,
            Bundle extras,
            LegacyUriHandlerAdapter selectedHandler
    ) {
        // do nothing
    }

    @Override
    public void handled(Uri uri, int from, Bundle extras, UriHandlerResultV2$Legacy result) {
        if (Log.isEnabled()) {
            uri.toString();
            // Objects.toString accepts a null extras Bundle, while uri and result are dereferenced
            // directly and must be non-null.
            Objects.toString(extras);
            result.toString();
        }
    }
}
