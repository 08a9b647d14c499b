/*
 * Receives the outcome of a login selection: a new login was created, the panel was dismissed, or
 * an existing item was chosen.
 */
package com.yandex.browser.passman.selectlogin;

import com.yandex.browser.passman.LoginChoiceDialogModel;

public interface LoginSelectionController$Listener {

    void onCreated(String str);

    void onDismissed();

    void onSelected(LoginChoiceDialogModel.Item item);
}
