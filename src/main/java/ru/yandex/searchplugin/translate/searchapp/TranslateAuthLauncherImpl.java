/*
 * Implements TranslateAuthLauncher by deferring each launch to YPay.runOnUiThread:
 * launchTranslateAuth does no work of its own and hands this launcher and both strings to a lambda
 * instead. The two stored fields are what that deferred lambda can read from this instance.
 */
package ru.yandex.searchplugin.translate.searchapp;

import com.yandex.auth.browser.launcher.TranslateAuthLauncher;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.pay.base.api.YPay;

import yads.ft1$$ExternalSyntheticLambda0;

public final class TranslateAuthLauncherImpl implements TranslateAuthLauncher {

    public final PortalLoginFlowController portalLoginFlowController;
    public final JvmNetwork portalLoginFlowThemeProvider;

    /**
     * Accepts the concrete PortalLoginFlowControllerImpl but keeps it only through the
     * PortalLoginFlowController interface.
     */
    public TranslateAuthLauncherImpl(PortalLoginFlowControllerImpl portalLoginFlowController,
            JvmNetwork portalLoginFlowThemeProvider) {
        this.portalLoginFlowController = portalLoginFlowController;
        this.portalLoginFlowThemeProvider = portalLoginFlowThemeProvider;
    }

    @Override
    public final void launchTranslateAuth(final String s, final String s2) {
        YPay.runOnUiThread(new ft1$$ExternalSyntheticLambda0(this, s, s2, 6), 7);
    }
}
