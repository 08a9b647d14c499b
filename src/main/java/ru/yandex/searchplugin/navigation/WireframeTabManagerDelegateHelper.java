/*
 * Keeps the application component and a TabManagerOpenerImpl together so both can be handed on as
 * one dependency. It adds no behaviour beyond the two references set in the constructor.
 */
package ru.yandex.searchplugin.navigation;

import com.yandex.browser.YazekaAppMainApplicationComponent;

public final class WireframeTabManagerDelegateHelper {
    public final YazekaAppMainApplicationComponent applicationComponent;
    public final TabManagerOpenerImpl tabManagerOpener;

    public WireframeTabManagerDelegateHelper(YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent, TabManagerOpenerImpl tabManagerOpenerImpl) {
        this.applicationComponent = yazekaAppMainApplicationComponent;
        this.tabManagerOpener = tabManagerOpenerImpl;
    }
}
