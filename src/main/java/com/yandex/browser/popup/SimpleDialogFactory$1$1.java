/*
 * One click listener class serves two buttons, selected by $r8$classId. Value 0 runs the owner's
 * fifth Runnable when it is set. Any other value runs the Runnable in seventh. Either path then
 * dismisses the PopupWindow held in sixth, passing false.
 */
package com.yandex.browser.popup;

import android.view.View;

import ru.rustore.sdk.appupdate.NotificationBarController;

public final class SimpleDialogFactory$1$1 implements View.OnClickListener {
    public final int $r8$classId;
    public final NotificationBarController this$1;

    public SimpleDialogFactory$1$1(NotificationBarController owner, int i) {
        this.$r8$classId = i;
        this.this$1 = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                NotificationBarController owner = this$1;
                Runnable runnable = (Runnable) owner.fifth;
                if (runnable != null) {
                    runnable.run();
                }
                ((PopupWindow) owner.sixth).dismiss(false);
                return;
            default:
                NotificationBarController owner2 = this$1;
                ((Runnable) owner2.seventh).run();
                ((PopupWindow) owner2.sixth).dismiss(false);
                return;
        }
    }
}
