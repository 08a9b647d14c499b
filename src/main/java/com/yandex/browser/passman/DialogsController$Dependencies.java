/*
 * Supplies the two controllers the bridge uses: one for choosing a login and one for the
 * saved-password snackbar.
 */
package com.yandex.browser.passman;

import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;
import com.yandex.browser.passman.selectlogin.LoginSelectionController;

public interface DialogsController$Dependencies {

    LoginSelectionController getLoginSelectionController();

    SavePasswordSnackInfoBarController getSavePasswordSnackInfoBarController();
}
