/*
 * View provider that returns the root view already held by the notifications layout holder,
 * instead of inflating a new one, so the notifications layout can be placed as a tab component.
 */
package com.yandex.browser.tabs.search2bro;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.notifications.NotificationsLayoutViewHolder;

final class NotificationsRootViewProvider extends BaseViewProvider {
    private final NotificationsLayoutViewHolder mNotificationsLayoutViewHolder;

    NotificationsRootViewProvider(final NotificationsLayoutViewHolder notificationsLayoutViewHolder) {
        mNotificationsLayoutViewHolder = notificationsLayoutViewHolder;
    }

    @Override
    public View doCreate() {
        return mNotificationsLayoutViewHolder.getRootView();
    }
}
