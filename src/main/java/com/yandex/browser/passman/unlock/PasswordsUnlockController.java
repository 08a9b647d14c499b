/*
 * Holds only an unlocked flag, which is false until something sets it.
 */
package com.yandex.browser.passman.unlock;

public final class PasswordsUnlockController {

    public boolean mIsUnlocked;
}
