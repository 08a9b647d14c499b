/*
 * Holds the password dialog's keyboard controller, view holder and text provider. It also watches
 * the screen lock through an observer that it adds in the constructor and removes on activity
 * destroy.
 */
package com.yandex.browser.passman.unlock;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.passman.passwordlist.PasswordListViewController$2;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class PasswordDialogBodyViewController implements ActivityDestroy {

    public final KeyboardController mKeyboardController;
    /**
     * Stays null until PasswordDialogBodyController.init fills it. Click handlers check for null
     * before reading the field.
     */
    public NavigationBarSystemState mDialogViewHolder;
    public final ScreenLockWatcher mScreenLockWatcher;
    /**
     * The same instance is added and later removed, so removeObserver in onActivityDestroy matches
     * the registration.
     */
    public final PasswordListViewController$2 mScreenStateObserver = new PasswordListViewController$2(this, 3);
    /**
     * Set by init together with the view holder. The texts shown in the dialog come from this
     * provider.
     */
    public PasswordDialogTextProvider mTextProvider;

    public PasswordDialogBodyViewController(
            BrowserKeyboardController upgrader,
            ScreenLockWatcher convertFromDTO,
            ActivityCallbackDispatcher activityCallbackDispatcher) {

        mKeyboardController = upgrader;
        mScreenLockWatcher = convertFromDTO;
        mScreenLockWatcher.addObserver(mScreenStateObserver);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        mScreenLockWatcher.removeObserver(mScreenStateObserver);
    }
}
