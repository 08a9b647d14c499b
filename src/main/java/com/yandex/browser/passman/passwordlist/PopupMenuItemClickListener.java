/*
 * Routes clicks from the N21 password-list toolbar menu. The delete-all item calls the
 * controller's action handler. The personal-data settings item opens those settings from the
 * controller's activity with the source label "passwords list". Any other item id is ignored.
 */
package com.yandex.browser.passman.passwordlist;

import android.view.MenuItem;

import com.yandex.browser.personaldata.ui.view.EditorToolbarView$Listener;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.yazeka.R;

public final class PopupMenuItemClickListener implements EditorToolbarView$Listener {
    public final N21PasswordsActionBarController controller;

    public PopupMenuItemClickListener(N21PasswordsActionBarController n21PasswordsActionBarController) {
        this.controller = n21PasswordsActionBarController;
    }

    @Override
    public final void onMenuItemClicked(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        N21PasswordsActionBarController n21PasswordsActionBarController = this.controller;
        if (itemId == R.id.bro_actionbar_passwords_list_delete_all) {
            n21PasswordsActionBarController.actionHandler.onDeleteAllPasswordsClicked();
        } else if (itemId == R.id.bro_actionbar_personal_data_settings) {
            // The fixed "passwords list" string is passed to the helper along with the activity as
            // the source of the request.
            SettingsOpenHelper.openPersonalDataManagerSettings(n21PasswordsActionBarController.activity, "passwords list");
        }
    }
}
