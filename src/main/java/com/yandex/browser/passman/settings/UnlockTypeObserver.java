/*
 * Carries the owner component whose controllers and fingerprint flag
 * AbstractUnlockTypeController's notifications update.
 */
package com.yandex.browser.passman.settings;

import yads.AliceTabComponent;

public final class UnlockTypeObserver {
    public final AliceTabComponent mController;

    public UnlockTypeObserver(AliceTabComponent controller) {
        mController = controller;
    }
}
