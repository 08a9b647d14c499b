/*
 * Supplies, for one camera mode, the layout resource to inflate and a way to build the mode's
 * facade from shared dependencies.
 */
package com.yandex.smartcam.core;

import com.yandex.smartcam.RealtimeDetectionModeController;

public interface CameraModeFacadeFactory {

    int getModeLayout();

    CameraModeFacade create(RealtimeDetectionModeController.CommonDependenciesImpl commonDependenciesImpl);
}
