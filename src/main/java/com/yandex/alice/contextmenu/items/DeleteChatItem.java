/*
 * Context menu entry that deletes a chat after the user goes through an alert dialog. A click
 * resolves a dialog id from either a chat list holder or an open dialog holder, then hands the
 * alert delegate an action built from this item and that id. The code shown here never uses the
 * storage, navigation, logger, snackbar or scope fields directly.
 */
package com.yandex.alice.contextmenu.items;

import androidx.room.util.DBUtilApp;

import com.evraro.slab.Slab$$ExternalSyntheticLambda3;
import com.yandex.alice.ActivityModel;
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.contextmenu.actions.AliceMenuAlertDialogDelegate;
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory;
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.yazeka.R;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteChatItem implements Alice2ContextMenuTextItem {

    public final AliceV2SnackbarFactory snackbarFactory;
    public final AliceDialogsStorageV2Impl dialogsStorage;
    public final ActivityModel aliceNavigationHandler;
    public final AliceInternalReportManager aliceLogger;
    public final CoroutineScope scope;
    public final AliceMenuAlertDialogDelegate alertDialogDelegate;

    public DeleteChatItem(
        AliceV2SnackbarFactory aliceV2SnackbarFactory,
        AliceDialogsStorageV2Impl aliceDialogsStorageV2Impl,
        ActivityModel activityModel,
        AliceInternalReportManager aliceInternalReportManager,
        CoroutineScope coroutineScope,
        AliceMenuAlertDialogDelegate aliceMenuAlertDialogDelegate
    ) {
        this.snackbarFactory = aliceV2SnackbarFactory;
        this.dialogsStorage = aliceDialogsStorageV2Impl;
        this.aliceNavigationHandler = activityModel;
        this.aliceLogger = aliceInternalReportManager;
        this.scope = coroutineScope;
        this.alertDialogDelegate = aliceMenuAlertDialogDelegate;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.ic_cm_delete;
    }

    @Override
    public int getTitle() {
        return R.string.alice_2_context_menu_delete_chat;
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfoHolder) {
        String string;
        if (menuItemInfoHolder instanceof MenuItemInfoHolder.ChatItemHolder) {
            string = ((MenuItemInfoHolder.ChatItemHolder) menuItemInfoHolder).dialogInfo.dialogId;
        } else if (menuItemInfoHolder instanceof MenuItemInfoHolder.DialogHolder) {
            // The id held by DialogHolder is cast to String, so a value of another type there
            // fails with ClassCastException.
            string = (String) ((MenuItemInfoHolder.DialogHolder) menuItemInfoHolder).dialogId.id;
        } else {
            // Unsupported holder types end here without showing any dialog.
            DBUtilApp.assertsAreIgnored();
            return;
        }
        DBUtilApp.assertsAreIgnored();
        // A null id shows no dialog, although the assertsAreIgnored call above has already run.
        if (string != null) {
            // Nothing is deleted in this method; the action, holding 6, this item and the id, is
            // only passed to showDialog.
            Slab$$ExternalSyntheticLambda3 action = new Slab$$ExternalSyntheticLambda3(6, this, string);
            this.alertDialogDelegate.showDialog(action);
        }
    }
}
