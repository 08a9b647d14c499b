/*
 * Hears state changes and, optionally, cancellation from PasswordDetailViewState.
 */
package com.yandex.browser.passman.password.detail;

public interface PasswordDetailViewState$Observer {
    default void onCancel() {
    }

    void onChanged(int i);
}
