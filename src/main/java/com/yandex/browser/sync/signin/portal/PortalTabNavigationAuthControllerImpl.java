/*
 * Queues foreground-tab portal sign-ins and ties the navigator they use to the activity lifecycle.
 * The constructor wraps the tab model adapter, active-tab holder and lazy pool in a
 * JustAdapterDelegate that serves as the auth URL navigator, then registers with the
 * ActivityCallbackDispatcher. Start and stop toggle the navigator's applyPlugins flag. Destroy
 * clears its references and cancels pending after-native runnables. signInToForegroundTab packages
 * a request with that navigator and the current environment subdomain and hands it to the
 * authentication controller.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.portal.auth.api.login.PortalTabNavigationAuthController;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$FgSignInRequest;
import com.yandex.browser.sync.onboarding.AfterNativeExecutor;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStopWithNative;

import java.util.UUID;

import just.adapter.JustAdapterDelegate;

public final class PortalTabNavigationAuthControllerImpl implements PortalTabNavigationAuthController, ActivityDestroy, ActivityStartStopWithNative {
    public final AfterNativeExecutor afterNativeExecutor;
    public final JustAdapterDelegate authUrlNavigator;
    public final PortalAuthenticationControllerInternal portalWebSignInController;

    public PortalTabNavigationAuthControllerImpl(PortalAuthenticationControllerInternal portalWebSignInController_,
                                                 BrowserLoadingController tabNavigationListener,
                                                 TabModelAdapter itemAdapterManager,
                                                 ActiveTabHolder plugins,
                                                 Lazy pluginPayloadsContainerPool,
                                                 ActivityCallbackDispatcher provider) {
        portalWebSignInController = portalWebSignInController_;
        afterNativeExecutor = new AfterNativeExecutor(tabNavigationListener);
        // A state value of 2 or above sets applyPlugins true at once, matching what
        // onActivityStartWithNative would set for a controller created after the activity started.
        boolean startedWithNative = provider.mActivityStateWithNative >= 2;
        JustAdapterDelegate delegate = new JustAdapterDelegate();
        delegate.itemAdapterManager = itemAdapterManager;
        delegate.plugins = plugins;
        delegate.pluginPayloadsContainerPool = pluginPayloadsContainerPool;
        delegate.applyPlugins = startedWithNative;
        authUrlNavigator = delegate;
        // Registration comes after every field is assigned, so any lifecycle callback finds
        // authUrlNavigator and afterNativeExecutor already set.
        provider.addListener(this);
    }

    /**
     * Queues a foreground sign-in with the account on the given TLD: the navigator opens the auth
     * URL in the tab and the page then goes to url.
     */
    public final void signInToForegroundTab(AccountUid uid, String tld, String url, UUID tabId, PortalWebSignInController.SignRequestCallback callback) {
        PortalAuthenticationControllerInternal controller = portalWebSignInController;
        // The environment subdomain is read when the request is queued, so the request carries
        // that value even if the environment changes before it runs.
        controller.addRequest(new PortalAuthenticationControllerInternal$FgSignInRequest(controller, authUrlNavigator, uid, tld, controller.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), url, tabId, callback));
    }

    @Override
    public final void onActivityDestroy() {
        JustAdapterDelegate integrator = authUrlNavigator;
        // After destroy the navigator holds no tab model, pool or plugins, so it keeps nothing
        // from the destroyed activity reachable.
        integrator.itemAdapterManager = null;
        integrator.pluginPayloadsContainerPool = null;
        integrator.plugins = null;
        // Cancelling here means no queued after-native runnable runs once the activity is gone.
        afterNativeExecutor.cancelAllPendingRunnables();
    }

    @Override
    public final void onActivityStartWithNative() {
        authUrlNavigator.applyPlugins = true;
    }

    @Override
    public final void onActivityStopWithNative() {
        // Stop clears the flag until the next start with native sets it again.
        authUrlNavigator.applyPlugins = false;
    }
}
