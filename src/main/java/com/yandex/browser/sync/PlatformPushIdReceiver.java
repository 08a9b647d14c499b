/*
 * Callback that hands each push identifier string it receives to N.MJZY3VJ4.
 */
package com.yandex.browser.sync;

import J.N;

import org.chromium.base.Callback;

public final class PlatformPushIdReceiver implements Callback<String> {
    @Override
    public void onResult(String id) {
        N.MJZY3VJ4(id);
    }
}
