/*
 * Intercepts navigations in non-incognito tabs whose URL fully matches the auth pattern and hands
 * them to the portal login flow. The result tells the caller whether the navigation was taken
 * over. Any check that fails returns false, leaving the navigation to proceed normally.
 */
package com.yandex.browser.tabs.navigation.auth;

import android.net.Uri;
import android.text.TextUtils;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.room.util.DBUtilApp;

import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.navigation.NavigationData;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationOverrider;

import kotlin.text.Regex;

import org.chromium.url.GURL;

public final class AuthTabNavigationOverrider implements TabNavigationOverrider {
    public final PortalLoginFlowController loginController;
    public final Lazy tabPageFacade;

    public AuthTabNavigationOverrider(PortalLoginFlowControllerImpl portalLoginFlowControllerImpl, Lazy tabPageFacade) {
        this.loginController = portalLoginFlowControllerImpl;
        this.tabPageFacade = tabPageFacade;
    }

    @Override // com.yandex.browser.tabs.navigation.TabNavigationOverrider
    public final boolean tryOverrideNavigation(NavigationData navigationData, BaseTabController baseTabController) {
        GURL escapedUrl = navigationData.getEscapedUrl();
        // Incognito tabs are never redirected into the login flow.
        if (baseTabController.isIncognito()) {
            return false;
        }
        String spec = escapedUrl.getSpec();
        String authPattern = AuthUrlUtilsKt.authPattern;
        // A null pattern disables interception entirely; Regex.matches requires the whole spec to
        // match, not just a substring.
        if (authPattern == null || !new Regex(authPattern).matches(spec)) {
            return false;
        }
        Uri uri = Uri.parse(escapedUrl.getSpec());
        // Uri.parse is given the same spec that the pattern just matched.
        if (uri == null) {
            return false;
        }
        String origin = uri.getQueryParameter("origin");
        String retpath = uri.getQueryParameter("retpath");
        // A Yandex host TLD is required; a null or empty TLD fires the asserts helper and declines
        // the override.
        String yandexHostTld = UrlUtils.getYandexHostTld(uri.getHost());
        if (yandexHostTld == null || yandexHostTld.length() == 0) {
            DBUtilApp.assertsAreIgnored();
            return false;
        }
        // An empty or missing origin uses the bare label "browser_android_login_web_to_am";
        // otherwise the helper combines that label with a trailing dot and the origin. The
        // callback receives the TLD, the tab, retpath and this overrider, and startLogin's boolean
        // becomes the result.
        return ((PortalLoginFlowControllerImpl) this.loginController).startLogin(new PortalLoginFlowController.LoginParams(TextUtils.isEmpty(origin) ? "browser_android_login_web_to_am" : PendingValue$$ExternalSyntheticOutline0.m("browser_android_login_web_to_am.", origin), new AuthLoginCallback(yandexHostTld, baseTabController, retpath, this), PassportUiTheme.UNSPECIFIED, false, null, null, yandexHostTld));
    }
}
