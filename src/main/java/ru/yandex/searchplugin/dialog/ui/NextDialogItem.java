package ru.yandex.searchplugin.dialog.ui;

import com.yandex.alice.model.DialogItem;

/**
 * The item after the one being bound, or null for the last position; a holder reads it to tell how
 * its item stands to the next one.
 */
public final class NextDialogItem {
    public final DialogItem item;

    public NextDialogItem(DialogItem item) {
        this.item = item;
    }
}
