package com.yandex.browser.passman;

import org.chromium.base.Callback;

/**
 * Applies a master password; the result is passed to the callback.
 */
public interface PasswordApplier {

    void applyMasterPassword(Callback<Boolean> callback, String password);
}
