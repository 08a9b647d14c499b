/*
 * Pairs the collapsed and expanded RemoteViews of one notification; both fields are set once, in
 * the constructor.
 */
package com.yandex.browser.notifications.common;

import android.widget.RemoteViews;

public final class NotificationHolder {
    public final RemoteViews smallView;
    public final RemoteViews expandedView;

    public NotificationHolder(RemoteViews smallView, RemoteViews expandedView) {
        this.smallView = smallView;
        this.expandedView = expandedView;
    }
}
