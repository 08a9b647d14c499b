package com.yandex.browser.preferences.activities;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;

/**
 * The notifications activity's fragment component builder. Moved, body unchanged, out of
 * com.yandex.alice.storage.DialogCache (kind 5, its build()'s else branch).
 */
public final class NotificationsActivity$FragmentBuilder implements BaseSettingsFragmentWithNavigationComponent$Builder {
    public final Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl dialogItems;
    public final Yatagan$YazekaAppMainApplicationComponent pages;

    public NotificationsActivity$FragmentBuilder(
            Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl dialogItems,
            Yatagan$YazekaAppMainApplicationComponent pages) {
        this.dialogItems = dialogItems;
        this.pages = pages;
    }

    /** Builds from the notifications subcomponent with tag 2. */
    @Override
    public final BaseSettingsFragmentWithNavigationComponent build() {
        return new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl(
                dialogItems, pages, 2);
    }
}
