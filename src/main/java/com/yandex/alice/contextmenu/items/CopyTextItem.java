/*
 * Context menu entry that copies a dialog message to the system clipboard and logs the copy. Only
 * a DialogItemHolder is handled: its lazily supplied text goes on the clipboard under a label
 * taken from a string resource, and the logger records whether the message came from the
 * assistant.
 */
package com.yandex.alice.contextmenu.items;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.RemoteException;

import androidx.room.util.DBUtilApp;

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl;

public final class CopyTextItem implements Alice2ContextMenuTextItem {

    public final Context context;
    public final ClipboardControllerImpl clipboardController;
    public final AliceDialogLogger dialogLogger;

    public CopyTextItem(
        Context context,
        ClipboardControllerImpl clipboardController,
        AliceDialogLogger dialogLogger
    ) {
        this.context = context;
        this.clipboardController = clipboardController;
        this.dialogLogger = dialogLogger;
    }

    @Override
    public Integer getIcon() {
        return Integer.valueOf(R.drawable.ic_cm_copy);
    }

    @Override
    public int getTitle() {
        return R.string.alice_2_context_menu_copy_text;
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfo) {
        // Any other holder type copies nothing and logs nothing; it only calls
        // DBUtilApp.assertsAreIgnored().
        if (menuItemInfo instanceof MenuItemInfoHolder.DialogItemHolder) {
            ClipboardControllerImpl clipboardController = this.clipboardController;
            String string = this.context.getString(R.string.alice);
            MenuItemInfoHolder.DialogItemHolder holder = (MenuItemInfoHolder.DialogItemHolder) menuItemInfo;
            Function0 function0 = holder.text;
            // The text supplier is invoked only here, at click time; if it is null, String.valueOf
            // receives a null reference and the copied text becomes the four characters null.
            String text = String.valueOf(function0 != null ? (CharSequence) function0.invoke() : null);
            // Clipboard failures are ignored.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((ClipboardManager) clipboardController.appContext.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(string, text));
            } catch (RemoteException e) {}
            // Logging runs after the clipboard attempt whether or not that attempt failed,
            // recording for example copied_assistant_message=true for an assistant reply.
            this.dialogLogger.log(DialogStage.COPY_TEXT, "additional_info", "copied_assistant_message=" + holder.item.isAssistantItem());
            return;
        }
        DBUtilApp.assertsAreIgnored();
    }
}
