/*
 * A single click listener class whose id, fixed in the constructor, chooses which
 * NotificationDataImpl handler a click runs.
 */
package com.yandex.browser.lib.slowvideo;

import android.view.View;

public final class BaseNotificationViewProviderImpl$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int $r8$classId;
    public final NotificationDataImpl notificationData;

    public BaseNotificationViewProviderImpl$$ExternalSyntheticLambda0(NotificationDataImpl notificationDataImpl, int i) {
        this.$r8$classId = i;
        this.notificationData = notificationDataImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        NotificationDataImpl notificationDataImpl = this.notificationData;
        // Id 0 runs actionHandler with no arguments; any other id, for example 1, runs
        // cancelHandler and passes it the clicked view.
        switch (i) {
            case 0:
                notificationDataImpl.actionHandler.invoke();
                return;
            default:
                notificationDataImpl.cancelHandler.invoke(view);
                return;
        }
    }
}
