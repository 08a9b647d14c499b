/*
 * Common shape of the three close options: a fixed close type paired with the option item shown in
 * the dialog.
 */
package com.yandex.browser.lib.slowvideo.menu;

import com.yandex.browser.commonui.menu.context.DialogItem$OptionItem;

public interface SlowVideoNotificationDialogItem {
    SlowVideoNotificationCloseType getCloseType();

    DialogItem$OptionItem getItem$1();
}
