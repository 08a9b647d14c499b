/*
 * Adapts the portal account facade and the login-flow launcher to TeaserAccountDelegate. Login
 * state is read straight from the facade. Sign-in starts an activity through the launcher, with
 * the fixed source tag "searchappTeaser". Both collaborators are set once in the constructor and
 * never replaced.
 */
package ru.yandex.searchplugin.morda.teaser.account;

import android.content.Context;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class PortalTeaserAccountDelegate implements TeaserAccountDelegate {

    public final PortalAccountFacadeImpl accountProvider;
    public final PortalLoginFlowActivityLauncherImpl authFlowActivityLauncher;

    public PortalTeaserAccountDelegate(PortalAccountFacadeImpl accountProvider,
            PortalLoginFlowActivityLauncherImpl authFlowActivityLauncher) {
        this.accountProvider = accountProvider;
        this.authFlowActivityLauncher = authFlowActivityLauncher;
    }

    @Override
    public boolean isLoggedIn() {
        return this.accountProvider.isLoggedIn$1();
    }

    @Override
    public void launchAuthFlow(Context context) {
        this.authFlowActivityLauncher.launch(context, new PortalLoginFlowActivityLaunchParams("searchappTeaser"));
    }
}
