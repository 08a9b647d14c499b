/*
 * Carries an UnlockTypesController to the notify methods of AbstractUnlockTypeController.
 */
package com.yandex.browser.passman.settings;

public final class UnlockTypeObserver {
    public final UnlockTypesController mController;

    public UnlockTypeObserver(UnlockTypesController controller) {
        mController = controller;
    }
}
