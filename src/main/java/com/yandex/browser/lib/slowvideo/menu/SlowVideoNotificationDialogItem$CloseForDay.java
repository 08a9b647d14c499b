/*
 * Dialog option for closing the slow video notification for a day. It wraps an option item built
 * from the close-for-day string and always reports DAY as its close type. Equality compares only
 * the wrapped items.
 */
package com.yandex.browser.lib.slowvideo.menu;

import com.yandex.browser.commonui.menu.context.DialogItem$OptionItem;
import com.yandex.yazeka.R;

public final class SlowVideoNotificationDialogItem$CloseForDay implements SlowVideoNotificationDialogItem {
    public final DialogItem$OptionItem item = new DialogItem$OptionItem(R.string.bro_slow_video_notification_close_for_day);

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlowVideoNotificationDialogItem$CloseForDay)) {
            return false;
        }
        // The instanceof check makes a CloseOnce or CloseForever holding an equal item compare
        // unequal.
        return this.item.equals(((SlowVideoNotificationDialogItem$CloseForDay) other).item);
    }

    @Override // com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
    public final SlowVideoNotificationCloseType getCloseType() {
        return SlowVideoNotificationCloseType.DAY;
    }

    @Override // com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
    public final DialogItem$OptionItem getItem$1() {
        return this.item;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Item hash plus 31 times DAY's hash. Enum hashCode is identity-based, so this value can
        // change between processes and should not be persisted.
        return this.item.hashCode() + (SlowVideoNotificationCloseType.DAY.hashCode() * 31);
    }

    public final String toString() {
        return "CloseForDay(closeType=" + SlowVideoNotificationCloseType.DAY + ", item=" + this.item + ")";
    }
}
