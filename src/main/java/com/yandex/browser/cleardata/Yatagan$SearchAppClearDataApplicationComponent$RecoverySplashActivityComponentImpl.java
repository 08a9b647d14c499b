/*
 * Supplies activity-scoped objects for a RecoverySplashActivity, creating each on first request
 * and caching it in a field. One ActivityCallbackDispatcher is created lazily and shared by the
 * lifecycle helper and the DisplayInfo inside SplashController, whichever is requested first.
 * Provider objects built with this component, an index and the value 28 are handed to the
 * lifecycle helper (indices 0 to 3) and the fragment factory setter (index 4).
 */
package com.yandex.browser.cleardata;

import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.LifecycleDispatcher;
import com.yandex.browser.firstscreen.SplashController;
import com.yandex.browser.fragments.FragmentFactorySetter;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.recovery.cleardata.RecoverySplashActivity;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl implements BaseBrowserActivityComponent {
    public final RecoverySplashActivity mActivity;
    public ActivityCallbackDispatcher mActivityCallbackDispatcherInstance;
    public MtUiFontHelper mStrictLifecycleDispatcherInstance;
    public SplashController mSplashControllerInstance;

    public Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl(RecoverySplashActivity instance) {
        this.mActivity = instance;
    }

    @Override
    public final List getBeforeFragmentsRestoredDelegates() {
        ArrayList elements = new ArrayList(1);
        // A new one-element delegate list is built on every call, unlike the cached helper and
        // controller.
        elements.add(new FragmentFactorySetter(this.mActivity, new Yatagan$PilotServiceComponent$ProviderImpl(this, 4, 28)));
        return elements;
    }

    @Override
    public final LifecycleDispatcher lifecycle() {
        // After the first call the same helper instance is returned, so its providers and
        // dispatcher are fixed from then on.
        if (this.mStrictLifecycleDispatcherInstance == null) {
            if (this.mActivityCallbackDispatcherInstance == null) {
                this.mActivityCallbackDispatcherInstance = new ActivityCallbackDispatcher();
            }
            this.mStrictLifecycleDispatcherInstance = new MtUiFontHelper(this.mActivity, this.mActivityCallbackDispatcherInstance, new Yatagan$PilotServiceComponent$ProviderImpl(this, 0, 28), new Yatagan$PilotServiceComponent$ProviderImpl(this, 1, 28), new Yatagan$PilotServiceComponent$ProviderImpl(this, 2, 28), new Yatagan$PilotServiceComponent$ProviderImpl(this, 3, 28));
        }
        return this.mStrictLifecycleDispatcherInstance;
    }

    public final SplashController cacheSplashController() {
        // The dispatcher check mirrors lifecycle(), so whichever method runs first creates the
        // dispatcher and the other reuses it.
        if (this.mSplashControllerInstance == null) {
            if (this.mActivityCallbackDispatcherInstance == null) {
                this.mActivityCallbackDispatcherInstance = new ActivityCallbackDispatcher();
            }
            // DisplayInfo receives the shared dispatcher, while the LibBroHost(11) is created
            // anew, once for each controller.
            this.mSplashControllerInstance = new SplashController(this.mActivity, new DisplayInfo(this.mActivity, this.mActivityCallbackDispatcherInstance), new LibBroHost(11));
        }
        return this.mSplashControllerInstance;
    }
}
