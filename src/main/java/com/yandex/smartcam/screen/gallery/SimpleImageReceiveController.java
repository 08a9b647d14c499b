/*
 * Passes each received image on to the screen's action stream as a ModeImageReceived action, then
 * records it through the screen logger.
 */
package com.yandex.smartcam.screen.gallery;

import androidx.annotation.NonNull;

import com.yandex.smartcam.core.SearchImage;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.controller.tca.Action;
import com.yandex.smartcam.screen.di.TcaControllerModule$$ExternalSyntheticLambda0;

public final class SimpleImageReceiveController implements ImageReceiveController {

    public final TcaControllerModule$$ExternalSyntheticLambda0 modeImageReceiver;
    public final SmartCameraScreenLogger logger;

    //region Lifecycle

    public SimpleImageReceiveController(@NonNull final TcaControllerModule$$ExternalSyntheticLambda0 modeImageReceiver,
                                        @NonNull final SmartCameraScreenLogger logger) {
        this.modeImageReceiver = modeImageReceiver;
        this.logger = logger;
    }

    //endregion

    //region ImageReceiveController

    @Override
    public final void onImageReceived(@NonNull final SearchImage image) {
        // The send comes before the log call, so if send throws, the image is never logged.
        this.modeImageReceiver.f$0.send(new Action.ModeImageReceived(image));
        // log image received action
        logger.logImageReceived(image);
    }

    //endregion
}
