/*
 * Single-method contract for mapping a uri, its origin code and extras to a handler, or to null
 * when the strategy has none.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;

public interface HandlerResolutionStrategy {

    @Nullable
    LegacyUriHandlerAdapter resolve(
            Uri uri,
            int from,
            Bundle extras
    );
}
