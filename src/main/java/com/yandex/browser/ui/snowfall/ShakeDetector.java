/*
 * Gives access to the default accelerometer and the display so the direction of gravity can be
 * reported relative to the screen. getGravityAngle takes the stored raw angle in radians and turns
 * it by the display's current rotation, so callers get one angle that already accounts for a
 * rotated screen.
 */
package com.yandex.browser.ui.snowfall;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.appevents.codeless.ViewIndexingTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShakeDetector {
    public final Function0<Unit> callback;
    public final SensorManager sensorMgr;
    public final Display display;
    public final Sensor accelerometer;
    public final ViewIndexingTrigger listener;
    public float _gravityAngle;
    public boolean started;
    public long lastCallbackTime;
    public boolean trackGravityAngle;

    public ShakeDetector(Context context, Function0<Unit> callback) {
        this.callback = callback;
        // "sensor" is the Context.SENSOR_SERVICE name, and sensor type 1 below is
        // TYPE_ACCELEROMETER; getDefaultSensor returns null on devices without one.
        this.sensorMgr = (SensorManager) context.getSystemService("sensor");
        this.accelerometer = sensorMgr.getDefaultSensor(1);
        this.listener = new ViewIndexingTrigger(this, 2);
        Display defaultDisplay;
        // Context.getDisplay exists from API 30; older releases take the default display from
        // WindowManager.
        if (Build.VERSION.SDK_INT >= 30) {
            defaultDisplay = context.getDisplay();
        } else {
            defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        }
        this.display = defaultDisplay;
    }

    public final float getGravityAngle() {
        float baseAngle = this._gravityAngle;
        // Each rotation step is a quarter turn: with ROTATION_90 (1), a raw angle of 0.2 becomes
        // 0.2 + 1.571 = 1.771 radians; rotation 3 and any other value subtract a quarter turn.
        switch (display.getRotation()) {
            case 0:
                baseAngle += 0.0f;
                break;
            case 1:
                baseAngle += (float) Math.PI / 2;
                break;
            case 2:
                baseAngle += (float) Math.PI;
                break;
            default:
                baseAngle -= (float) Math.PI / 2;
                break;
        }
        return baseAngle;
    }
}
