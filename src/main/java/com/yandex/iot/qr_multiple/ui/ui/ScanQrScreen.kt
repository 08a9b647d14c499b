/*
 * Renders the QR scanning screen from a ScanQr state and sends every user action to the view model
 * as a QrAction through model.accept. Three separate states are derived from FreezeCamera events
 * in the state's event flow: the detected points, the captured frame bitmap, and whether the
 * controls are enabled. For 1.2 s after each event the frame and the points are shown and the
 * controls are disabled, after which all three return to their idle values. A ConstraintLayout
 * places everything relative to the screen edges: the back button and error box at the top, the
 * frozen frame and points overlay over the preview, and the scanned codes, control buttons and
 * zoom switch stacked upward from the bottom.
 */
package com.yandex.iot.qr_multiple.ui.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.model.QrSingleLiveEvent
import com.yandex.iot.qr_multiple.ui.model.ZoomScale
import com.yandex.yazeka.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$FreezeCamera`

@Composable
internal fun ScanQrScreen(
    model: QrMultipleViewModel,
    qr: QrMultipleUiState.ScanQr,
) {
    // Because the box fills the screen, the ConstraintLayout inside it also fills the screen, so
    // every parent edge link below refers to a screen edge.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Every freeze event shows its data for 1.2 s and then resets it
        val points by remember {
            // remember has no key, so this flow is built once from the qr passed at first
            // composition and kept across recompositions. transform finishes its block, including
            // the delay, before taking the next element, so a second freeze arriving within 1.2 s
            // is shown only after the first has been reset to null.
            qr.eventsFlow.filterIsInstance<`QrSingleLiveEvent$FreezeCamera`>()
                .transform<`QrSingleLiveEvent$FreezeCamera`, List<*>?> { camera ->
                    emit(camera.points)
                    delay(1200L)
                    emit(null)
                }
        }.collectAsState(initial = null)
        // This uses the same timing as the points state, but it is collected separately, so the
        // bitmap and the points are cleared by independent delays.
        val frame by remember {
            qr.eventsFlow.filterIsInstance<`QrSingleLiveEvent$FreezeCamera`>()
                .transform<`QrSingleLiveEvent$FreezeCamera`, Bitmap?> { camera ->
                    emit(camera.frame)
                    delay(1200L)
                    emit(null)
                }
        }.collectAsState(initial = null)
        // The initial value true keeps the controls enabled until the first freeze. After each
        // freeze the value is false for 1.2 s and then true again.
        val isCameraActive by remember {
            qr.eventsFlow.filterIsInstance<`QrSingleLiveEvent$FreezeCamera`>()
                .transform {
                    emit(false)
                    delay(1200L)
                    emit(true)
                }
        }.collectAsState(initial = true)

        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Seven references are destructured from createRefs, and each one is bound by exactly
            // one constrainAs call below.
            val (backButton, frozenFrame, pointsOverlay, controlButtons, zoomSwitch, scannedCodes, errorMessageBox) =
                createRefs()

            BackButton(
                onClick = {
                    model.accept(QrAction.Back)
                },
                modifier = Modifier
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                    },
            )

            // The image is composed only while a freeze is active. It is pinned to the top-start
            // corner.
            frame?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(frozenFrame) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                )
            }

            // The overlay is centred horizontally and sits 123 dp below the top edge. It is
            // removed once points returns to null.
            points?.let { framePoints ->
                QrPointsOverlay(
                    points = framePoints,
                    modifier = Modifier
                        .constrainAs(pointsOverlay) {
                            top.linkTo(parent.top, margin = 123.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                )
            }

            // The bottom margins stack these elements upward from the bottom edge: the scanned
            // codes at 16 dp, these buttons at 66 dp and the zoom switch at 100 dp.
            ControlButtons(
                enabled = isCameraActive,
                onFlashLightClick = {
                    model.accept(QrAction.RequestFlashLight(!qr.isFlashLightOn))
                },
                flashLightIcon = {
                    Icon(
                        painter = painterResource(
                            if (qr.isFlashLightOn)
                                R.drawable.ic_iot_qr_flashlight_on
                            else
                                R.drawable.ic_iot_qr_flashlight_off,
                        ),
                        contentDescription = qr.switchLightButtonA11Y,
                        tint = Color.Unspecified,
                    )
                },
                onSelectPhotosClick = {
                    model.accept(QrAction.OpenPhoto)
                },
                selectPhotosIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_iot_qr_gallery),
                        contentDescription = qr.selectPhotosButtonA11Y,
                        tint = Color.Unspecified,
                    )
                },
                modifier = Modifier
                    .constrainAs(controlButtons) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = 66.dp)
                    },
            )

            // A checked switch requests ZoomScale.X2 and an unchecked one requests ZoomScale.X1.
            // No current zoom value from qr is passed in here.
            ZoomSwitch(
                onZoomChange = { checked ->
                    val scale = if (checked) ZoomScale.X2 else ZoomScale.X1
                    val zoom = QrAction.ChangeCameraZoom(scale)

                    model.accept(zoom)
                },
                modifier = Modifier
                    .constrainAs(zoomSwitch) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = 100.dp)
                    },
            )

            // Each deletion is sent with the tapped code as a DeleteQrCode action. The list
            // content comes entirely from qr.
            ScannedQrCodes(
                state = qr,
                onDeleteQrCode = { code ->
                    model.accept(QrAction.DeleteQrCode(code))
                },
                modifier = Modifier
                    .constrainAs(scannedCodes) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    },
            )

            // The box is anchored 16 dp from the top, the same margin the back button uses. Its
            // callback requests manual input through OpenManualInput.
            ErrorMessageBox(
                errorMessage = qr.errorMessage,
                modifier = Modifier
                    .constrainAs(errorMessageBox) {
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                    },
                onReassurance = {
                    model.accept(QrAction.OpenManualInput)
                },
            )
        }
    }
}

/**
 * These are file-level public dp sizes, so any code in the module can read them.
 */
val Top_Margin = 116.dp
val Bottom_Margin = 154.dp
val Control_Buttons_Height = 64.dp
val HorizontalPadding = 40.dp
