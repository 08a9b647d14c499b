/*
 * Declares the callback that receives the confirmed master password as a string.
 */
package com.yandex.browser.passman.passwordcreator;

public interface ConfirmationController$MasterPasswordConfirmationListener {
    void onMasterPasswordConfirmed(String masterPassword);
}
