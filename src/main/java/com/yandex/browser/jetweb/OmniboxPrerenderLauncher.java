/*
 * Links omnibox prerendering to the activity lifecycle. The constructor registers with the
 * activity callback dispatcher and builds its helpers. Native-ready creation then installs this
 * object as OmniboxPrerenderBridge's static delegate. On destruction it removes its observer and
 * listeners from the activation manager, activator and input field, then clears that delegate.
 * releaseLastPrerender cancels the preload for the last remembered load target if it is still
 * running, and forgets that target.
 */
package com.yandex.browser.jetweb;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.alice.model.Div2Content;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter;
import com.yandex.browser.prerender.OmniboxPrerenderBridge;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField;

public final class OmniboxPrerenderLauncher implements ActivityCreateWithNative, ActivityDestroy {
    public final Activator mActivator;
    /**
     * Built with this at field initialisation. onActivityDestroy removes this same instance from
     * the activator, so the reference must not change.
     */
    public final PagePreloaderBase$ActivationListenerImpl mActivationListener = new PagePreloaderBase$ActivationListenerImpl(this, 0);
    public final PagePreloaderBase$PreloadActivationObserverImpl mPreloadActivationObserver;
    /**
     * Built with this. onActivityDestroy removes this same instance from the input field's focus
     * observers.
     */
    public final PagePreloaderBase$FieldSwitchListenerImpl mFieldSwitchListener = new PagePreloaderBase$FieldSwitchListenerImpl(this, 0);
    public final MobileYandexInputField mInputBoxController;
    public final PreloadActivationManager mPreloadActivationManager;
    public final Div2Content mJetwebTabsContextHelper;
    /**
     * Resolved only inside releaseLastPrerender, and only when a target is remembered.
     */
    public final Lazy mWebPagePreloadScheduler;
    public final UserAgentOverrideManagerImpl$InfoFactory mUserAgentOverrideInfoFactory;
    public final PowerSavingModeFeatureAdapter mPowerSavingModeFeatureAdapter;
    /**
     * The last load target handed out for prerendering. It is null when nothing is remembered, and
     * releaseLastPrerender resets it to null.
     */
    public LoadUriParams mLoadUriParams;
    public final DarkTheme mDarkTheme;
    public final SearchEnginesManagerWrapper mSearchEnginesManagerWrapper;

    public OmniboxPrerenderLauncher(Activator activator, Lazy prerenderScheduler,
                                    PreloadActivationManager preloadActivationManager, SearchEnginesManagerWrapper searchEnginesManagerWrapper,
                                    MobileYandexInputField inputBoxController, ActiveWebContents activeWebContents,
                                    ActiveTabHolder tabHolder, ActivityCallbackDispatcher activityCallbackDispatcher,
                                    UserAgentOverrideManagerImpl$InfoFactory userAgentOverrideInfoFactory, PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter,
                                    DarkTheme darkTheme) {
        this.mActivator = activator;
        this.mWebPagePreloadScheduler = prerenderScheduler;
        this.mPreloadActivationManager = preloadActivationManager;
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper;
        this.mInputBoxController = inputBoxController;
        this.mUserAgentOverrideInfoFactory = userAgentOverrideInfoFactory;
        this.mPowerSavingModeFeatureAdapter = powerSavingModeFeatureAdapter;
        this.mDarkTheme = darkTheme;
        // Registers for the activity callbacks that drive onActivityCreateWithNative and
        // onActivityDestroy.
        activityCallbackDispatcher.addListener(this);
        this.mJetwebTabsContextHelper = new Div2Content(this.mActivator, activeWebContents, false, 29);
        // The activation observer wraps a reporter built over the power-saving adapter.
        // onActivityDestroy removes this instance from both observer lists.
        this.mPreloadActivationObserver = new PagePreloaderBase$PreloadActivationObserverImpl(new TabSyncerReporter(this.mPowerSavingModeFeatureAdapter));
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        // The delegate is a static field, so only one launcher is reachable at a time. A later
        // activity creation replaces it.
        OmniboxPrerenderBridge.mDelegate = this;
    }

    @Override
    public final void onActivityDestroy() {
        PreloadActivationManager preloadActivationManager = this.mPreloadActivationManager;
        // The observer is removed from both the pending and the active list because it may sit in
        // either one. Removing it from a list that does not hold it is harmless with ObserverList.
        ObserverList observerList = preloadActivationManager.mPendingObservers;
        PagePreloaderBase$PreloadActivationObserverImpl preloadActivationObserver = this.mPreloadActivationObserver;
        observerList.removeObserver(preloadActivationObserver);
        preloadActivationManager.mObservers.removeObserver(preloadActivationObserver);
        this.mActivator.removeActivationListener(this.mActivationListener);
        this.mInputBoxController.mFocusObservers.removeObserver(this.mFieldSwitchListener);
        // This is cleared after every listener is removed, so the bridge no longer points at a
        // launcher whose activity is gone.
        OmniboxPrerenderBridge.mDelegate = null;
    }

    public final void releaseLastPrerender() {
        // With nothing remembered the call does nothing, which also makes repeated calls cheap.
        if (this.mLoadUriParams != null) {
            WebPagePreloadScheduler webPagePreloadScheduler = (WebPagePreloadScheduler) this.mWebPagePreloadScheduler.get();
            Uri uri = this.mLoadUriParams.mTarget;
            // The preload is released only while the scheduler is still preloading that URI. For
            // example, if it has already finished or been dropped, only the field is cleared.
            if (webPagePreloadScheduler.isPreloading(uri)) {
                webPagePreloadScheduler.release(uri);
            }
            // This is cleared whether or not a release happened, so a second call does nothing.
            this.mLoadUriParams = null;
        }
    }
}
