/*
 * Declares the five objects this component supplies: a fragment controller factory, an unlock
 * controller, the DialogSession returned by deleteDialogController, a sessionness controller and a
 * detail view model.
 */
package com.yandex.browser.passman;

import com.yandex.alice.DialogSession;

import com.yandex.browser.passman.password.detail.PasswordDetailViewModel;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController;

public interface PassmanCardmanComponent {
    PassmanFragmentControllerFactory getPassmanFragmentControllerFactory();

    PasswordsUnlockController unlockController();

    DialogSession deleteDialogController();

    PasswordDetailSessionnessController sessionnessController();

    PasswordDetailViewModel viewModel();
}
