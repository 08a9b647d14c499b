/*
 * NotificationsController subclass that passes every constructor argument to its superclass
 * unchanged and implements ActivityCreate, without adding fields or methods of its own.
 */
package com.yandex.browser.notifications;

import android.app.Activity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import org.commonmark.node.NodeApp;

public final class StandaloneNotificationsController extends NotificationsController implements ActivityCreate {
    /**
     * viewHolder is typed as NodeApp, so any NodeApp subclass, such as
     * NotificationsLayoutViewHolder, can supply the stub.
     */
    public StandaloneNotificationsController(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher, NotificationsSuspender notificationsSuspender, NodeApp viewHolder, Optional quartetFlowNotificationController, InfoBarThemeContextProvider infoBarThemeContextProvider, Optional sovetnikErrorInfoBarController, InfoBarDecorations infoBarDecorations, Optional lumaInfoBarController) {
        super(activity, activityCallbackDispatcher, notificationsSuspender, viewHolder, quartetFlowNotificationController, infoBarThemeContextProvider, sovetnikErrorInfoBarController, infoBarDecorations, lumaInfoBarController);
    }
}
