/*
 * Flags deciding whether the list offers a copy button and editing controls.
 */
package com.yandex.browser.passman.passwordlist;

public interface PasswordsListControlsConfiguration {
    boolean copyButtonEnabled();

    boolean modificationControlsEnabled();
}
