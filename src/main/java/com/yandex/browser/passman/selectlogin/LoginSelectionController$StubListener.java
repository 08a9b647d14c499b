/*
 * No-op listener used as the default in LoginSelectionController, so callbacks that fire before a
 * real listener is set need no null check.
 */
package com.yandex.browser.passman.selectlogin;

import com.yandex.browser.passman.LoginChoiceDialogModel;

public final class LoginSelectionController$StubListener implements LoginSelectionController$Listener {
    @Override
    public final void onCreated(String login) {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onSelected(LoginChoiceDialogModel.Item item) {
    }
}
