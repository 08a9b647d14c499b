/*
 * Main settings list fragment whose categories, controller and lifecycle callbacks all come from
 * one per-fragment component. That component is built on first use from the hosting settings
 * activity's subcomponent and its application component. The controller is then cached on that
 * component, so every later request returns the same instance while the component lives.
 */
package com.yandex.browser.preferences.fragments;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.alice.icon.Logger;
import com.yandex.app.lib.preferences.MainSettingsListFragment$Controller;
import com.yandex.app.lib.preferences.MainSettingsListFragment;
import com.yandex.app.lib.preferences.MainSettingsListFragment$ScrollKeysMapper;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.preferences.activities.BroSettingsActivity;

import java.util.List;

public class BroSettingsListFragment extends MainSettingsListFragment implements Searchable {

    /**
     * Holds the built component itself, not a lazy wrapper, and stays null until component() first
     * runs.
     */
    public Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl mComponentLazy;

    @Override
    public final List categories() {
        return component().cacheListPreferencesCategory();
    }

    public final Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl component() {
        // Built only once per fragment. getActivity() must be a BroSettingsActivity: a detached
        // fragment gets a NullPointerException and any other activity a ClassCastException.
        if (mComponentLazy == null) {
            Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = ((BroSettingsActivity) getActivity()).getComponent();
            Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
            mComponentLazy = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl(component, applicationComponent, this);
        }
        return mComponentLazy;
    }

    @Override
    public final MainSettingsListFragment$Controller fragmentController() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl fragmentComponent = component();
        MainSettingsListFragment$Controller cache = fragmentComponent.mAppSettingsFragmentControllerInstance;
        // The first request builds the controller from the cached categories list and an assertion
        // dialog bound to the activity and this fragment. It is stored in the component's field,
        // so later calls, and any other reader of that field, get the same controller.
        if (cache == null) {
            cache = new MainSettingsListFragment$Controller(fragmentComponent.cacheListPreferencesCategory(),
                    new AssertionDialog(fragmentComponent.mAppSettingsActivitySubcomponent.mActivity, fragmentComponent.mFragment,
                    new Logger(new MainSettingsListFragment$ScrollKeysMapper(), 23)));
            fragmentComponent.mAppSettingsFragmentControllerInstance = cache;
        }
        return cache;
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks settingsFragmentLifecycle() {
        // Callbacks come from the same lazily built component as the categories and controller.
        return component().settingsLifecycleCallbacks();
    }
}
