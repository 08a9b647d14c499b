/*
 * Groups the smart camera screen fragment, its screen dependencies and the menu controller into
 * one object; its three public final fields are assigned once by the constructor, and the class
 * runs no logic of its own.
 */
package com.yandex.smartcam.screen.shortcut;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ShortcutFeatureInitializer {

    public final SmartCameraScreenFragment fragment;
    public final SmartCameraScreenDependencies dependencies;
    public final MenuControllerImpl menuController;

    public ShortcutFeatureInitializer(SmartCameraScreenFragment smartCameraScreenFragment, SmartCameraScreenDependencies smartCameraScreenDependencies, MenuControllerImpl menuControllerImpl) {
        this.fragment = smartCameraScreenFragment;
        this.dependencies = smartCameraScreenDependencies;
        this.menuController = menuControllerImpl;
    }
}
