/*
 * Handles a tap on the camera preview by turning it into a single focus and metering area for the
 * legacy Camera API and starting autofocus. The touch point is first mapped through the view's
 * inverted zoom matrix, then a square of zoomedFocusRadius*2 around it is clamped inside the
 * texture view and mapped into the camera's -1000..1000 area space. Any failure on the way (no
 * camera, no parameters, no focus-area support, exceptions) skips autofocus but still logs the
 * event and returns true. The focus indicator state on cameraView is reset only when autofocus
 * actually started.
 */
package com.yandex.smartcam.focus

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.SystemClock
import android.view.MotionEvent

import com.yandex.pulse.metrics.`MetricsState$$ExternalSyntheticLambda0`
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.SmartcamCameraManager
import com.yandex.smartcam.camera.preview.SmartcamCameraView

import androidx.core.math.MathUtils

import ru.yandex.mt.translate.camera.CameraListener

class FocusControllerImpl(
    val cameraView: SmartcamCameraView,
    val logsProvider: LogsProviderImpl,
    val onCameraFocus: (FocusPoint) -> Unit

) : FocusRequestListener {

    var onCameraFocusRunnable: `MetricsState$$ExternalSyntheticLambda0`? = null

    override fun requestFocus(event: MotionEvent): Boolean {
        // A stopped preview is the only case that returns false; every other path returns true,
        // even when focusing failed.
        if (!cameraView.isPreviewRunning()) {
            return false
        }

        val x = event.x
        val y = event.y
        val textureView = cameraView.textureView
        val focusPoint: FloatArray = cameraView.focusPoint
        // Without a camera manager nothing is focused or drawn, but the event is still logged and
        // the runnable stored below.
        if (cameraView.cameraManager != null) {
            focusPoint[0] = x
            focusPoint[1] = y
            // Maps the raw touch into unzoomed view coordinates, in place, so the focus area
            // follows what is under the finger at any zoom.
            cameraView.invertedZoomMatrix.mapPoints(focusPoint)
            val manager = cameraView.cameraManager as SmartcamCameraManager
            val width = textureView.width
            val height = textureView.height
            val focusX = focusPoint[0].toInt()
            val focusY = focusPoint[1].toInt()
            val focusSize = cameraView.zoomedFocusRadius * 2
            val relativeRotation = manager.relativeRotation
            val camera: Camera? = manager.cameraRef.get()
            val focused = run focus@{
                if (camera == null) {
                    return@focus false
                }
                val parameters: Camera.Parameters? = try {
                    camera.parameters
                } catch (e: Exception) {
                    null
                }
                // A maxNumFocusAreas of zero means focus areas are not supported, so there is
                // nothing to set.
                if (parameters == null || parameters.maxNumFocusAreas <= 0) {
                    return@focus false
                }
                try {
                    // Any running autofocus is cancelled before new areas are applied; if that
                    // throws, the whole request is abandoned.
                    camera.cancelAutoFocus()
                } catch (e: Exception) {
                    return@focus false
                }
                val listener: CameraListener? = manager.cameraListenerRef.get()
                listener?.onCameraFocus(false)
                val supportedFocusModes = parameters.supportedFocusModes
                // Switches to "auto" only when listed; otherwise the current focus mode is kept
                // and the areas are still applied.
                if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
                    parameters.focusMode = "auto"
                }
                val areas = ArrayList<Camera.Area>()
                // Maps the camera's -1000..1000 area space to view coordinates; the inverse goes back.
                val matrix = Matrix()
                val invertedMatrix = Matrix()
                matrix.postRotate(relativeRotation.toFloat())
                val viewWidth = width.toFloat()
                val viewHeight = height.toFloat()
                // With width 1000 and rotation 0, area x -1000 maps to -1000*0.5+500 = 0 and 1000
                // maps to 1000, so the inverse sends view x 0 to -1000.
                matrix.postScale(viewWidth / 2000f, viewHeight / 2000f)
                matrix.postTranslate(viewWidth / 2f, viewHeight / 2f)
                matrix.invert(invertedMatrix)
                val halfSize = focusSize / 2
                // Keeps the square fully inside the view: focusSize 100 and focusX 20 give left =
                // clamp(-30, 0, 900) = 0, which maps to area x -1000..-800 in the example above.
                val top = MathUtils.clamp(focusY - halfSize, 0, height - focusSize)
                val left = MathUtils.clamp(focusX - halfSize, 0, width - focusSize)
                val rect = Rect()
                val focusRect = RectF(
                    left.toFloat(),
                    top.toFloat(),
                    (left + focusSize).toFloat(),
                    (top + focusSize).toFloat()
                )
                invertedMatrix.mapRect(focusRect)
                focusRect.round(rect)
                // 1000 is the largest weight Camera.Area accepts; with one area the weight does
                // not change the result.
                areas.add(Camera.Area(rect, 1000))
                parameters.focusAreas = areas
                // Metering uses the same area, but only on devices that report metering-area
                // support.
                if (parameters.maxNumMeteringAreas > 0) {
                    parameters.meteringAreas = areas
                }
                SmartcamCameraManager.setCameraParams(camera, parameters)
                try {
                    // The manager itself is passed as the autofocus callback, so completion is
                    // handled there.
                    camera.autoFocus(manager)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            // Overwrites the mapped values with the raw touch position, so focusPoint ends up in
            // view coordinates, not zoom-mapped ones.
            focusPoint[0] = x
            focusPoint[1] = y
            if (focused) {
                // Resetting alpha, progress and the timestamp, then invalidating, restarts the
                // focus indicator drawing from the tapped point.
                cameraView.focusAlpha = 1f
                cameraView.focusProgress = 0f
                cameraView.invalidateTime = SystemClock.uptimeMillis()
                cameraView.invalidate()
            }
        }
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_FOCUS")
        // Only stores the runnable built from this controller and the event; nothing here runs it.
        onCameraFocusRunnable = `MetricsState$$ExternalSyntheticLambda0`(25, this, event)
        return true
    }
}
