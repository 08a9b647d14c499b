/*
 * Routes sensor callbacks to one of four consumers chosen by classId, each held in
 * onShakeListener: a light-sensor state, a shake detector, an auto-shot camera trigger and a
 * device-orientation provider. onSensorChanged reads the event and either writes results into the
 * consumer's fields or fires its callbacks. onAccuracyChanged stores the reported accuracy for
 * kinds 3 and 4, so later samples can be dropped while it is unreliable. Kinds 1 and 2 ignore
 * accuracy, and any other classId makes both callbacks do nothing.
 */
package com.facebook.appevents.codeless

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.View

import com.yandex.browser.nightmode.LightSensor
import com.yandex.browser.ui.snowfall.ShakeDetector
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.preview.DeviceOrientationProvider
import com.yandex.imagesearch.preview.`AutoShotController$$ExternalSyntheticLambda1` as AutoShotUpdateListener

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.sqrt


/**
 * classId picks which branch handles both callbacks and which type onShakeListener is cast to. Any
 * listener of another type throws ClassCastException.
 */
class ViewIndexingTrigger(
    var onShakeListener: Any?,
    val classId: Int
) : SensorEventListener {
    // The library's own shake-listener kind 0 (its no-argument constructor and branches) was cut:
    // no file of the tree creates it, and its listener class is in no file.

    public override fun onSensorChanged(event: SensorEvent?) {
        // Every handled kind dereferences event with !!, so a null event throws
        // NullPointerException. Kinds 3 and 4 check the stored accuracy first and can return
        // before that happens.
        when (classId) {
            // Only values[0] is forwarded; any further values in the event are ignored.
            1 -> (onShakeListener as LightSensor).mSensorState.onSensorDataReady(event!!.values[0])
            2 -> {
                val ACCELERATION_THRESHOLD = 40.0f
                val x = event!!.values[0]
                val y = event.values[1]
                val z = event.values[2]
                val detector = onShakeListener as ShakeDetector

                if (detector.trackGravityAngle) {
                    // This is the angle of the gravity vector in the x–y plane, with the branch
                    // chosen by the sign of y. For example, x = 1, y = 1 gives -π/4, and x = 1, y
                    // = -1 gives -π + π/4 = -3π/4.
                    detector._gravityAngle = if (y > 0) {
                        atan(-x / y)
                    } else if (y < 0) {
                        (Math.signum(-x) * PI + atan(-x / y)).toFloat()
                    } else {
                        (Math.signum(x) * PI / 2).toFloat()
                    }
                }
                val now = System.currentTimeMillis()
                // Comparing the squared length with 40 squared (1600) avoids a square root. For
                // example, (30, 20, 20) gives 1700 and fires, but only if more than 5000 ms have
                // passed since the last firing, because lastCallbackTime moves only when the
                // callback runs.
                if (now - detector.lastCallbackTime > 5000L &&
                    x * x + y * y + z * z > ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD
                ) {
                    detector.lastCallbackTime = now
                    detector.callback.invoke()
                }
            }
            3 -> {
                val controller = onShakeListener as AutoShotController
                val circle = controller.circle
                // Samples are dropped while the last reported accuracy is unreliable. q0 is not
                // updated either, so the next accepted sample is compared with the last accepted
                // one.
                if (controller.lastAccuracy == SENSOR_STATUS_UNRELIABLE) {
                    // ignore data
                    return
                }
                // Only events from the controller's rotation sensor count; events from other
                // sensors would overwrite the stored previous attitude.
                if (event!!.sensor != controller.rotationSensor) {
                    return
                }
                val DELTA_ANGLE = 0.0025

                val deltaQ = controller.attitudesDiff
                val va = controller.valueAnimator
                val q0 = controller.attitudePrev
                SensorManager.getQuaternionFromVector(controller.attitudeCur, event.values)
                val q1 = controller.attitudeCur

                // Normalize quaternion
                val n = 1 / sqrt(AutoShotController.normQuaternion(q1))
                for (i in 0..3) q1[i] *= n
                val normQ0 =
                    AutoShotController.normQuaternion(q0).toDouble()
                val minNorm = 0.0
                // This negates indices 0–2, keeps index 3 and divides by normQuaternion, giving
                // the inverse of q0 with index 3 as the scalar part. A zero q0 stays zero, so
                // deltaQ becomes zero, xyNorm is 0 and the sample counts as stationary.
                if (normQ0 > minNorm) {
                    val invQ0norm = 1 / normQ0.toFloat()
                    q0[0] *= -invQ0norm
                    q0[1] *= -invQ0norm
                    q0[2] *= -invQ0norm
                    q0[3] *= invQ0norm
                }
                // deltaQ is the product of that inverse and q1, i.e. the rotation from the
                // previous sample to this one. Its vector part (indices 0–2) grows with the
                // rotation angle.
                deltaQ[0] = q0[3] * q1[0] + (q0[1] * q1[2] + q0[0] * q1[3] - q0[2] * q1[1])
                deltaQ[1] = q0[3] * q1[1] + (q0[2] * q1[0] + (q0[1] * q1[3] - q0[0] * q1[2]))
                deltaQ[2] = q0[3] * q1[2] + (q0[2] * q1[3] + (q0[0] * q1[1] - q0[1] * q1[0]))
                deltaQ[3] = q0[3] * q1[3] + (-q0[0] * q1[0] - q0[1] * q1[1] - q0[2] * q1[2])
                val xyNorm2 =
                    AutoShotController.normQuaternion(deltaQ) - deltaQ[3] * deltaQ[3]
                val xyNorm = sqrt(xyNorm2.toDouble())
                val stationaryStart = controller.stationaryStart
                // A difference below 0.0025 counts as holding still. The first such sample starts
                // a 2000 ms animation of the circle up to 360, and if stillness continues, the
                // capture runs once the animator has finished.
                if (xyNorm < DELTA_ANGLE) {
                    if (!stationaryStart) {
                        // stationary.
                        controller.stationaryStart = true
                        circle.visibility = View.VISIBLE
                        va.setFloatValues(circle.angle, 360f)
                        va.duration = 2000
                        va.addUpdateListener(AutoShotUpdateListener(controller, 0))
                        va.start()
                    }
                    // The capture logs the same event name to both reporters, runs the photo
                    // callback, resets the flag and stops listening.
                    if (va != null && !va.isRunning) {
                        val logger = controller.logger
                        val map = logger.createParams()
                        logger.externalLogger.logEvent("IMAGE_SEARCH_AUTO_SHOT_CAPTURE", map)
                        logger.metricaReporter.reportEvent("IMAGE_SEARCH_AUTO_SHOT_CAPTURE", map)
                        controller.cameraTakePhotoCallback.invoke()
                        controller.hideProgressBar()
                        controller.stationaryStart = false
                        controller.stopListening()
                    }
                } else {
                    // Movement during the countdown animates the circle back to 0 over 2000 ms and
                    // clears the flag, so the next still sample restarts the countdown.
                    if (stationaryStart) {
                        // cancel
                        va.setFloatValues(circle.angle, 0f)
                        va.duration = 2000
                        va.addUpdateListener(AutoShotUpdateListener(controller, 1))
                        va.start()
                        controller.stationaryStart = false
                    }
                }
                // The normalized current attitude becomes q0 for the next sample.
                for (i in 0..3) q0[i] = q1[i]
            }
            4 -> {
                val controller = onShakeListener as DeviceOrientationProvider
                // An unreliable accuracy, stored by onAccuracyChanged, discards the sample before
                // the event is read.
                if (controller.accuracy == SENSOR_STATUS_UNRELIABLE) {
                    return
                }
                if (event!!.sensor !== controller.sensor) {
                    return
                }
                val rotationMatrix = FloatArray(9)
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

                val wrm = controller.windowManager
                // These are the axes for remapCoordinateSystem, chosen by display rotation.
                // ROTATION_0, or any other value, keeps AXIS_X and AXIS_Z.
                var screenRotationMode = SensorManager.AXIS_X
                var screenRotationModeY = SensorManager.AXIS_Z
                when (wrm.defaultDisplay.rotation) {
                    Surface.ROTATION_90 -> {
                        screenRotationMode = SensorManager.AXIS_Z
                        screenRotationModeY = SensorManager.AXIS_MINUS_X
                    }
                    Surface.ROTATION_180 -> {
                        screenRotationMode = SensorManager.AXIS_MINUS_X
                        screenRotationModeY = SensorManager.AXIS_MINUS_Z
                    }
                    Surface.ROTATION_270 -> {
                        screenRotationMode = SensorManager.AXIS_MINUS_Z
                        screenRotationModeY = SensorManager.AXIS_X
                    }
                }
                val rotationMatrix2 = FloatArray(9)
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    screenRotationMode,
                    screenRotationModeY,
                    rotationMatrix2
                )
                val orientations = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix2, orientations)
                // Convert radians to degrees
                val yaw = -57f * orientations[1]
                val pitch = -57f * orientations[2]
                // Both values are set inside a lock on the orientation object, so code that locks
                // the same object reads a matching pair.
                synchronized(controller.orientation) { controller.orientation.set(yaw, pitch) }
            }
            // Cut: the default kind (the speech-mode orbit cameras following motion, through the
            // merged XFlagsInit$initFlags$2$3) was created by no file of the tree, and its listener
            // class is in no file.
            else -> return
        }
    }

    /**
     * The sensor argument is not checked, so an accuracy change from any sensor this listener is
     * registered for updates the stored value.
     */
    public override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (classId) {
            1 -> return
            2 -> return
            3 -> {
                val controller = onShakeListener as AutoShotController
                if (controller.lastAccuracy != accuracy) {
                    controller.lastAccuracy = accuracy
                }
            }
            4 -> {
                val controller = onShakeListener as DeviceOrientationProvider
                if (controller.accuracy != accuracy) {
                    controller.accuracy = accuracy
                }
            }
            else -> return
        }
    }

    private companion object {
        /**
         * This aliases the platform constant that kinds 3 and 4 compare against their stored
         * accuracy.
         */
        const val SENSOR_STATUS_UNRELIABLE = SensorManager.SENSOR_STATUS_UNRELIABLE
    }
}
