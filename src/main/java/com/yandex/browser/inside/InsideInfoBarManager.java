/*
 * Keeps the notifications controller, active tab holder and panel view, and acts as a factory of
 * view observers. At setup, InsideBootstrapper adds the observer from createViewObserver to the
 * view's state observers.
 */
package com.yandex.browser.inside;

import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class InsideInfoBarManager implements ViewObserverFactory {
    public final NotificationsController mNotificationsController;
    public final ActiveTabHolder mActiveTab;
    public final InsideView mPanelView;
    public boolean mPanelInfoBarContainerAttached;

    /**
     * Requires a phone notifications controller but stores it under the general
     * NotificationsController type.
     */
    public InsideInfoBarManager(PhoneNotificationsController phoneNotificationsController, ActiveTabHolder activeTab, InsideView panelView) {
        mNotificationsController = phoneNotificationsController;
        mActiveTab = activeTab;
        mPanelView = panelView;
    }

    @Override
    public final InsideInfoBarManager$Observer createViewObserver() {
        return new InsideInfoBarManager$Observer(this, 0);
    }
}
