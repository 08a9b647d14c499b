/*
 * Declares password-storage callbacks with empty default bodies, so an observer overrides only the
 * events it needs.
 */
package com.yandex.browser.passman;

public interface PasswordStorage$Observer {

    default void onPasswordListReady() {
    }

    default void onPasswordListUpdated() {
    }

    default void onPasswordFormCreated(PasswordForm passwordForm) {
    }

    default void onPasswordFormUpdated(PasswordForm passwordForm) {
    }
}
