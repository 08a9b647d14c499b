package com.yandex.browser.preferences.activities;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;

/**
 * The app settings activity's fragment component builder. Moved, body unchanged, out of
 * com.yandex.alice.storage.DialogCache (kind 4).
 */
public final class BroSettingsActivity$FragmentBuilder implements BaseSettingsFragmentWithNavigationComponent$Builder {
    public final Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl dialogItems;
    public final Yatagan$YazekaAppMainApplicationComponent pages;

    public BroSettingsActivity$FragmentBuilder(
            Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl dialogItems,
            Yatagan$YazekaAppMainApplicationComponent pages) {
        this.dialogItems = dialogItems;
        this.pages = pages;
    }

    /** Builds from the app-settings subcomponent with tag 1. */
    @Override
    public final BaseSettingsFragmentWithNavigationComponent build() {
        return new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl(
                dialogItems, pages, 1);
    }
}
