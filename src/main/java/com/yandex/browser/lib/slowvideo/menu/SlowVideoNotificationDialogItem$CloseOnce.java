/*
 * Dialog option for closing the slow video notification just this once. Its item is built in the
 * constructor from the close-now string, and getCloseType always returns ONCE. equals and hashCode
 * follow the same pattern as the day and forever options, so instances differ only if their items
 * do.
 */
package com.yandex.browser.lib.slowvideo.menu;

import com.yandex.browser.commonui.menu.context.DialogItem$OptionItem;
import com.yandex.yazeka.R;

public final class SlowVideoNotificationDialogItem$CloseOnce implements SlowVideoNotificationDialogItem {
    public final DialogItem$OptionItem item;

    public SlowVideoNotificationDialogItem$CloseOnce() {
        // Building the item in the constructor gives each instance its own item, the same as a
        // field initializer would.
        DialogItem$OptionItem dialogItem$OptionItem = new DialogItem$OptionItem(R.string.bro_slow_video_notification_close_now);
        this.item = dialogItem$OptionItem;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlowVideoNotificationDialogItem$CloseOnce)) {
            return false;
        }
        // Only CloseOnce instances can be equal here, so a CloseOnce is never equal to the other
        // options.
        return this.item.equals(((SlowVideoNotificationDialogItem$CloseOnce) other).item);
    }

    @Override // com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
    public final SlowVideoNotificationCloseType getCloseType() {
        return SlowVideoNotificationCloseType.ONCE;
    }

    @Override // com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
    public final DialogItem$OptionItem getItem$1() {
        return this.item;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Item hash plus 31 times ONCE's hash; equal instances hash alike, but the enum part can
        // vary between runs.
        return this.item.hashCode() + (SlowVideoNotificationCloseType.ONCE.hashCode() * 31);
    }

    public final String toString() {
        return "CloseOnce(closeType=" + SlowVideoNotificationCloseType.ONCE + ", item=" + this.item + ")";
    }
}
