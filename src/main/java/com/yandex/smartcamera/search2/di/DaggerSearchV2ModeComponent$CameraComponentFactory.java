package com.yandex.smartcamera.search2.di;

import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateCameraLiteComponent;

/**
 * The only state is the component reference, fixed at construction; a new instance comes from each
 * get() of SearchV2ModeComponentImpl$1 case 0, and the camera component is built from its fields.
 * It stood in com.yandex.smartcam.camera.FpsLogger as kind 28.
 */
public final class DaggerSearchV2ModeComponent$CameraComponentFactory {
    public final Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl;

    public DaggerSearchV2ModeComponent$CameraComponentFactory(Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl) {
        this.searchV2ModeComponentImpl = searchV2ModeComponentImpl;
    }
}
