/*
 * Contract for handling a URI together with open params, returning a boolean result.
 */
package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

import com.yandex.alicekit.core.interfaces.UriOpenParams;

public interface AliceCloudUriHandler {
    boolean handleUri(Uri uri, UriOpenParams debugSettings);
}
