/*
 * Defines a context-menu entry with its own layout that offers an Alice Pro subscription. The
 * constructor builds a fixed accessibility config from a role value and a content-description
 * string. getVisibilityAction returns a function that logs the shown stage. A click logs through
 * the actions handler's logger, then parses the handler's subscription URL into a Uri and passes
 * it to the handler's TelUriHandler.
 */
package com.yandex.alice.contextmenu.items;

import android.net.Uri;

import com.yandex.alice.contextmenu.Alice2ContextMenuCustomViewItem;
import com.yandex.alice.contextmenu.Alice2ContextMenuItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SubscribeAliceProItem implements Alice2ContextMenuCustomViewItem {
    public final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler;
    public final AliceDialogLogger dialogLogger;
    public final Alice2ContextMenuItem.AccessibilityConfig accessibilityConfig;

    public SubscribeAliceProItem(
            final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler,
            final AliceDialogLogger dialogLogger
    ) {
        this.aliceMenuActionsHandler = aliceMenuActionsHandler;
        this.dialogLogger = dialogLogger;
        final int role = 2;
        final int stringRes = R.string.alice_pro_title_content_description;
        // Built once here and returned unchanged by getAccessibilityConfig, so every call gets
        // this same instance.
        this.accessibilityConfig = new Alice2ContextMenuItem.AccessibilityConfig(role, stringRes);
    }

    @Override
    public int getCustomItemLayoutRes() {
        return R.layout.alice_context_try_alice_pro_menu_item;
    }

    @Override
    public Alice2ContextMenuItem.AccessibilityConfig getAccessibilityConfig() {
        return this.accessibilityConfig;
    }

    @Override
    public void onMenuItemClick(final MenuItemInfoHolder contextMenuClickEventProvider) {
        // The click is logged through the handler's dialogLogger, not this item's own field, and
        // only after that is the URL opened.
        final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler = this.aliceMenuActionsHandler;
        ((AliceDialogLogger) aliceMenuActionsHandler.dialogLogger).log(DialogStage.OPTIONS_SUBSCRIBE_ALICE_PRO_CLICK);
        // The handler's stored URL is parsed as it is and passed on with a null second argument.
        final String subscriptionUrl = (String) aliceMenuActionsHandler.subscriptionUrl;
        ((TelUriHandler) aliceMenuActionsHandler.telUriHandler).handleUri(Uri.parse(subscriptionUrl), null);
    }

    @Override
    public Function0 getVisibilityAction() {
        // Builds a new function object on every call; it logs that the item was shown through this
        // item's own dialogLogger.
        return () -> {
            dialogLogger.log(DialogStage.OPTIONS_SUBSCRIBE_ALICE_PRO_SHOWN);
            return Unit.INSTANCE;
        };
    }
}
