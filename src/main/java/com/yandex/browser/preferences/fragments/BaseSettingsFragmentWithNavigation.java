/*
 * Base for settings fragments that takes its lifecycle callbacks from a dependency component which
 * is built lazily, through a supplier given this fragment. buildComponent asks the host activity's
 * builder for a new component.
 */
package com.yandex.browser.preferences.fragments;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;

public abstract class BaseSettingsFragmentWithNavigation extends BaseSettingsFragment {

    public final LazyProvider mComponentLazy;

    protected BaseSettingsFragmentWithNavigation() {
        mComponentLazy = LazyProvider.lazy(new BaseSettingsFragmentWithNavigation$ComponentSupplier(this));
    }

    public BaseSettingsFragmentWithNavigationComponent buildComponent() {
        // requireActivity throws if the fragment is detached, and the cast fails unless the
        // activity implements the navigation host interface.
        return ((BaseSettingsFragmentWithNavigationHost) requireActivity()).baseFragmentWithNavigationBuilder().build();
    }

    public final BaseSettingsFragmentWithNavigationComponent getComponent() {
        // The lazy provider holds the component once it exists, so repeated calls share one
        // component for this fragment.
        return (BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get();
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        return getComponent().settingsLifecycleCallbacks();
    }
}
