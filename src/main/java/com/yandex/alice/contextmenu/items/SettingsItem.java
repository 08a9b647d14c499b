/*
 * Context menu entry that opens the settings address. A click logs OPTIONS_SETTINGS first, then
 * parses the actions handler's settingsUrl and passes it to the handler's TelUriHandler, so the
 * log entry is written even if opening the address fails.
 */
package com.yandex.alice.contextmenu.items;

import android.net.Uri;

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.yazeka.R;


public final class SettingsItem implements Alice2ContextMenuTextItem {

    public final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler;

    public SettingsItem(AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler) {
        this.aliceMenuActionsHandler = aliceMenuActionsHandler;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.ic_cm_settings;
    }

    @Override
    public int getTitle() {
        return R.string.alice_2_context_menu_settings_item;
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfo) {
        AliceDialogMenuActionsHandlerImpl actionsHandler = this.aliceMenuActionsHandler;
        ((AliceDialogLogger) actionsHandler.dialogLogger).log(DialogStage.OPTIONS_SETTINGS);
        // Both the logger and the address are read from the shared actions handler at click time
        // and cast to their concrete types.
        String settingsUrl = (String) actionsHandler.settingsUrl;
        ((TelUriHandler) actionsHandler.telUriHandler).handleUri(Uri.parse(settingsUrl), null);
    }
}
