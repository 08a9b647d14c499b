/*
 * Mutable holder pairing an integer unlock result with the last password accepted.
 */
package com.yandex.browser.passman;

public final class UnlockResultHolder {

    public int mUnlockResult;

    public String mLastValidPassword;
}
