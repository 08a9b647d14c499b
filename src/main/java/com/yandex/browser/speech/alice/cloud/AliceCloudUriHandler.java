package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

import yads.ln;

/**
 * Each implementation decides per URI, and the boolean result reports the outcome to the caller.
 */
public interface AliceCloudUriHandler {
    boolean handleUri(Uri uri, ln debugSettings);
}
