/*
 * Context menu entry that opens the help page. It is visible only when the host reports isAliceId
 * or isDedicated. A click parses the actions handler's helpUrl, passes it to that handler's
 * TelUriHandler and only afterwards logs OPTIONS_HELP, so a handler that throws prevents the log
 * entry.
 */
package com.yandex.alice.contextmenu.items;

import android.net.Uri;

import com.yandex.alice.AliceHost;
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.yazeka.R;


public final class HelpItem implements Alice2ContextMenuTextItem {

    public final AliceHost dialogIdProvider;
    public final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler;
    public final AliceDialogLogger dialogLogger;

    public HelpItem(
        AliceHost aliceHost,
        AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler,
        AliceDialogLogger aliceDialogLogger
    ) {
        this.dialogIdProvider = aliceHost;
        this.aliceMenuActionsHandler = aliceMenuActionsHandler;
        this.dialogLogger = aliceDialogLogger;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.ic_cm_help;
    }

    @Override
    public int getTitle() {
        return R.string.alice_2_context_menu_help_item;
    }

    @Override
    public boolean isVisible() {
        AliceHost aliceHost = this.dialogIdProvider;
        return aliceHost.isAliceId() || aliceHost.isDedicated();
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfo) {
        AliceDialogMenuActionsHandlerImpl actionsHandler = this.aliceMenuActionsHandler;
        // The help address is held untyped on the handler and cast to String on every click, so it
        // is parsed fresh each time rather than cached in this item.
        String helpUrl = (String) actionsHandler.helpUrl;
        ((TelUriHandler) actionsHandler.telUriHandler).handleUri(Uri.parse(helpUrl), null);
        this.dialogLogger.log(DialogStage.OPTIONS_HELP);
    }
}
