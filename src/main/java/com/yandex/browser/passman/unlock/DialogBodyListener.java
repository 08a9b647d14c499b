/*
 * Callbacks a dialog body uses to report success, a type change, an error or a failure.
 */
package com.yandex.browser.passman.unlock;

public interface DialogBodyListener {
    void onSuccess();

    void onChangeType();

    void onError();

    void onFail();
}
