/*
 * Wraps one application-component provider, which is fixed at construction and exposed through a
 * public final field.
 */
package ru.yandex.searchplugin.menu;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class BottomSheetDependencyModule$1 {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl val$plusController;

    public BottomSheetDependencyModule$1(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl yatagan$YazekaAppMainApplicationComponent$ProviderImpl) {
        // The provider is stored as given, with no null check.
        this.val$plusController = yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
    }
}
