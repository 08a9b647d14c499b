/*
 * Supplies the PasswordStorageImpl instance to code that needs storage access.
 */
package com.yandex.browser.passman;

public interface PasswordStorageProvider {
    public PasswordStorageImpl get();
}
