/*
 * Renders the live compliments overlay in Compose, inside the theme taken from the injected use
 * case. A full-size Box shows a balloon pinned to the bottom and a stars view. The balloon is
 * lifted by the camera controls' height, which is read through the use case's dependencies.
 */
package com.yandex.smartcamera.search2.compliments.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.compliments.view.ComplimentsBalloon
import com.yandex.smartcamera.compliments.view.ComplimentsStarsView
import com.yandex.smartcamera.compose.kit.SmartCameraTheme

import ru.rustore.sdk.pushclient.delivery.l

class ComplimentsLiveViewControllerLambda(
    private val useCase: l,
) {
    @Composable
    fun Content() {
        SmartCameraTheme(useCase.b as ThemeProvider) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // This cast and the theme cast throw ClassCastException if the values have another
                // type. The height is in pixels: 240 px at density 3 gives 80 dp, so the offset is
                // -80 + 8 = -72 dp.
                val controlsHeight = (useCase.c as RealtimeDetectionModeController.CommonDependenciesImpl).outer
                    .externalControlsFacade.cameraUiFacade.controlsHeight
                // Keep the balloon just above the camera controls
                ComplimentsBalloon(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = -LocalDensity.current.toDp(controlsHeight) + 8.dp)
                )
                ComplimentsStarsView(true)
            }
        }
    }
}
