package com.yandex.imagesearch.preview

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.WindowManager

import com.facebook.appevents.codeless.ViewIndexingTrigger

/**
 * The image search screen's device orientation: [sensorListener] (ViewIndexingTrigger kind 4)
 * remaps each rotation-vector event of [sensor] to the screen's rotation and stores yaw and pitch
 * in [orientation], which readers copy under its lock. The camera preview state unregisters the
 * listener when the resumed preview is torn down.
 */
class DeviceOrientationProvider(activity: Activity) {
    @JvmField val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @JvmField val windowManager: WindowManager = activity.windowManager

    /** Which sensor is looked up (its type) is in no file: nothing assigns it yet, so every event is skipped. */
    @JvmField var sensor: Sensor? = null

    @JvmField val orientation = PointF()

    @JvmField var accuracy = 0

    @JvmField val sensorListener = ViewIndexingTrigger(this, 4)
}
