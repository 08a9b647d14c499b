/*
 * Login callback created for one intercepted auth navigation; once login on its TLD reports result
 * 3, it sends the user back to the return path or reloads the page. It keeps the overrider only to
 * reach its tab-page facade when the original tab is gone.
 */
package com.yandex.browser.tabs.navigation.auth;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.tabs.BaseTabController;

import java.util.Map;

public final class AuthLoginCallback implements PortalLoginFlowController.LoginCallback {
    public final BaseTabController controller;
    public final AuthTabNavigationOverrider overrider;
    public final String retpath;
    public final String yandexTld;

    public AuthLoginCallback(String yandexTld, BaseTabController baseTabController, String retpath, AuthTabNavigationOverrider authTabNavigationOverrider) {
        this.yandexTld = yandexTld;
        this.controller = baseTabController;
        this.retpath = retpath;
        this.overrider = authTabNavigationOverrider;
    }

    @Override // com.yandex.browser.portal.auth.api.login.PortalLoginFlowController.LoginCallback
    public final void onAuthorizationOnTldResult(Map map) {
        // Results are keyed by TLD; a missing entry or any code other than 3 leaves everything
        // unchanged.
        Integer result = (Integer) map.get(this.yandexTld);
        if (result == null || result.intValue() != 3) {
            return;
        }
        BaseTabController baseTabController = this.controller;
        // A live tab loads retpath when it is a valid web URL and otherwise reloads its current
        // page.
        boolean isDestroyed = baseTabController.mIsDestroyed;
        String url = this.retpath;
        if (!isDestroyed) {
            if (url != null && UrlUtils.isValidWebUrl(url)) {
                baseTabController.tryLoadUri(new LoadUriParams(Uri.parse(url)));
                return;
            } else {
                baseTabController.reload();
                return;
            }
        }
        // With the tab destroyed, a valid retpath opens in a new tab through the facade; without
        // one nothing happens.
        if (url != null && UrlUtils.isValidWebUrl(url)) {
            ((TabPageFacade) this.overrider.tabPageFacade.get()).openTab(new LoadUriParams(Uri.parse(url)));
        }
    }
}
