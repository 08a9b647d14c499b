/*
 * Holds the single Lazy passed to its constructor in one public final field, fixed after
 * construction.
 */
package ru.yandex.searchplugin.menu;

import com.yandex.yatagan.Lazy;

public final class BottomSheetDependencyModule$1 {
    public final Lazy val$plusController;

    public BottomSheetDependencyModule$1(Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl) {
        this.val$plusController = yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
    }
}
