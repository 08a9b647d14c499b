/*
 * Hands out shared camera-mode dependencies through a single Provider class, with the classId
 * fixed at construction choosing which getter of the CommonDependenciesImpl is called. get() keeps
 * no result of its own and asks commonDependencies again on each call, so the caller gets whatever
 * that object returns at that moment. Six of the nine branches pass the value through
 * UtilsKt.checkNotNullFromComponent before returning it. The logs provider, camera deactivator and
 * external controls facade are returned unchecked.
 */
package com.yandex.smartcamera.search2.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher;

import dagger.internal.Provider;

public final class DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider implements Provider {
    /**
     * Fixed per instance. The values 0 to 7 select a named getter, and any other value, including
     * negatives, reaches the default viewfinder branch.
     */
    public final int classId;
    public final RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies;

    public DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(RealtimeDetectionModeController.CommonDependenciesImpl commonDependenciesImpl, int classId) {
        this.classId = classId;
        this.commonDependencies = commonDependenciesImpl;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                // Returned straight from the getter with no null check, as in cases 2 and 3.
                return this.commonDependencies.getLogsProvider();
            case 1: {
                CameraControllerImpl cameraController = this.commonDependencies.getCameraController();
                // The fetched controller is held in a local so it can be checked before it is
                // returned. The check runs again on every get() call, since nothing is stored.
                UtilsKt.checkNotNullFromComponent(cameraController);
                return cameraController;
            }
            case 2:
                return this.commonDependencies.getCameraDeactivator();
            case 3:
                return this.commonDependencies.getExternalControlsFacade();
            case 4: {
                ModeFeedbackControllerImpl feedbackController = this.commonDependencies.getFeedbackController();
                UtilsKt.checkNotNullFromComponent(feedbackController);
                return feedbackController;
            }
            case 5: {
                MenuControllerImpl menuController = this.commonDependencies.getMenuController();
                UtilsKt.checkNotNullFromComponent(menuController);
                return menuController;
            }
            case 6: {
                NavigationModeSwitcher modeNavigator = this.commonDependencies.getModeNavigator();
                UtilsKt.checkNotNullFromComponent(modeNavigator);
                return modeNavigator;
            }
            case 7: {
                ThemeProvider themeProvider = this.commonDependencies.getThemeProvider();
                UtilsKt.checkNotNullFromComponent(themeProvider);
                return themeProvider;
            }
            // Covers classId 8 and any value outside 0 to 7, so an unexpected id yields the
            // viewfinder controller rather than an error.
            default: {
                SmartCameraViewfinderController viewfinderController = this.commonDependencies.getViewfinderController();
                UtilsKt.checkNotNullFromComponent(viewfinderController);
                return viewfinderController;
            }
        }
    }
}
