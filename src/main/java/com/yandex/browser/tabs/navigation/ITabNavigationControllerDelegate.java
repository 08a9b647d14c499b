/*
 * Declares delegate callbacks for in-tab navigation, readiness, tab closing, title changes and
 * active URL updates. NULLINSTANCE is a DefaultPhoneTabOrder whose callbacks do nothing and whose
 * canActivateNewTab returns true.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.tabs.ITitle;

public interface ITabNavigationControllerDelegate {
    public static final DefaultPhoneTabOrder NULLINSTANCE = new DefaultPhoneTabOrder();

    void afterInsideTabNavigation(boolean z, boolean z2);

    boolean canActivateNewTab();

    void onReady();

    void onTabWasClosed(TabNavigationResult tabNavigationResult);

    void onTitleChanged(ITitle iTitle, int i);

    void onTitleChangedByTab();

    void onUpdateActiveUrl(String str);
}
