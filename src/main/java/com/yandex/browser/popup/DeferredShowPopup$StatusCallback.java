/*
 * Callback that receives a deferred popup's status as an int.
 */
package com.yandex.browser.popup;

public interface DeferredShowPopup$StatusCallback {
    void onDeferredStatusObtained(int i);
}
