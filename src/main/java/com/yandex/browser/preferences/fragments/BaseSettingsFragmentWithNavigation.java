package com.yandex.browser.preferences.fragments;

import com.google.common.math.LongMath;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.browser.flexntp.FlexNtpPreloaderCallback;
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;

public abstract class BaseSettingsFragmentWithNavigation extends BaseSettingsFragment {

    /**
     * Resolved through getComponent; buildComponent needs an attached activity.
     */
    public final LazyComponentHolder mComponentLazy;

    protected BaseSettingsFragmentWithNavigation() {
        mComponentLazy = LongMath.lazy(new FlexNtpPreloaderCallback(this, 15));
    }

    public BaseSettingsFragmentWithNavigationComponent buildComponent() {
        // The activity must implement BaseSettingsFragmentWithNavigationHost; requireActivity
        // throws IllegalStateException when the fragment is detached.
        return ((BaseSettingsFragmentWithNavigationHost) requireActivity()).baseFragmentWithNavigationBuilder().build();
    }

    public final BaseSettingsFragmentWithNavigationComponent getComponent() {
        return (BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get();
    }

    @Override
    public final AliceFeatureCore lifecycleCallbacks() {
        // The first call here resolves the component through mComponentLazy.
        return getComponent().settingsLifecycleCallbacks();
    }
}
