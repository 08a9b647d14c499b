/*
 * Effects that hand a received image on when run, each holding the image and the reducer it reads
 * collaborators from. One passes the image to the image receive controller, which dagger Lazy
 * creates on the first get. One passes it to the mode handler, and one switches to the image's
 * mode. None of them emits an action.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.smartcam.core.SearchImage

import kotlinx.coroutines.flow.FlowCollector

internal class ImageReceivedEffect(
    private val actualImage: SearchImage,
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        reducer.imageReceiveController.get().onImageReceived(actualImage)
    }
}

internal class ModeImageReceivedEffect(
    private val actualImage: SearchImage,
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        reducer.modeHandler.onImageReceived(actualImage)
    }
}

internal class SwitchModeEffect(
    private val actualImage: SearchImage,
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        // Switches to the mode stored on the image; a null mode, like an unknown id, switches nothing.
        actualImage.mode?.let { reducer.modeSwitcher.switchToMode(it) }
    }
}
