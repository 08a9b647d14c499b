/*
 * Catches navigations to translate URIs and reopens them through the tab controller's delegate
 * instead of letting them proceed. Any other URI returns false, which leaves the navigation alone.
 */
package com.yandex.browser.tabs.translate;

import android.net.Uri;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationOverrider;
import com.yandex.pay.base.api.YPay;

public final class TranslateTabNavigationOverrider implements TabNavigationOverrider {
    @Override // com.yandex.browser.tabs.navigation.TabNavigationOverrider
    public final boolean tryOverrideNavigation(NavigationData navigationData, BaseTabController baseTabController) {
        Uri uri = Uri.parse(navigationData.getEscapedUrl().getSpec());
        if (!YPay.isTranslateUri(uri)) {
            return false;
        }
        // Renderer-initiated navigations are labelled "link" and all others "other"; the page
        // transition is carried over unchanged.
        LoadUriParams loadUriParams = new LoadUriParams(navigationData.getPageTransition(), uri, navigationData.isRendererInitiated() ? "link" : "other");
        // The reopened load replaces the current content and keeps the referrer, the referrer
        // policy and the controller's tab group. Returning true marks the navigation as
        // overridden.
        loadUriParams.mReplaceContent = true;
        loadUriParams.mReferrer = navigationData.getRefererUrl().getValidSpecOrEmpty();
        loadUriParams.mReferrerPolicy = navigationData.getRefererPolicy();
        loadUriParams.mTabGroupId = baseTabController.getGroupId();
        baseTabController.mDelegate.openTab(loadUriParams);
        return true;
    }
}
