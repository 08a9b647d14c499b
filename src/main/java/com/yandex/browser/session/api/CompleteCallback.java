/*
 * Single-method callback interface signalling that an operation has completed.
 */
package com.yandex.browser.session.api;

public interface CompleteCallback {
    void onComplete();
}
