/*
 * Turns accelerometer readings into flip detections for one FlipGestureDetector and runs the bound
 * action when a flip completes. Each reading's z-axis value is classified as screen down, screen
 * up or neither. The detector's two timestamps record the latest of each. A completed flip
 * triggers haptic feedback on the root layout, then the action.
 */
package com.yandex.browser.motion.gestures;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.motion.gestures.actions.MotionGestureAction;
import com.yandex.browser.motion.gestures.detectors.FlipGestureDetector;
import com.yandex.browser.motion.gestures.detectors.FlipGestureDetectorKt;

import kotlin.ranges.IntProgression;

public final class SensorGestureListener implements SensorEventListener {
    public final FlipGestureDetector detector;
    /**
     * Holds the controller as f$0 and the action as f$1.
     */
    public final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 observer;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public SensorGestureListener(FlipGestureDetector detector, CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 observer) {
        this.detector = detector;
        this.observer = observer;
    }

    // A flip is a screen-up reading, then screen-down, then screen-up again within the gesture duration.
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        boolean flipDetected;
        // values[2] is acceleration along the axis through the screen, so its value shows which
        // way the screen faces.
        float acceleration = sensorEvent.values[2];
        long currentTimeMillis = System.currentTimeMillis();
        if (FlipGestureDetectorKt.screenDownAccelerationRange.contains(acceleration)) {
            this.detector.lastScreenDownTime = currentTimeMillis;
            flipDetected = false;
        } else if (FlipGestureDetectorKt.screenUpAccelerationRange.contains(acceleration)) {
            long lastScreenUpTime = this.detector.lastScreenUpTime;
            // A lastScreenUpTime of 0 means no up reading yet. Example: up at 1000 ms, down at
            // 1300 and up again at 1800 give elapsed 800, measured from the first up. This counts
            // as a flip only if gestureDurationRange contains 800.
            if (lastScreenUpTime != 0L && lastScreenUpTime < this.detector.lastScreenDownTime) {
                IntProgression intProgression = FlipGestureDetectorKt.gestureDurationRange;
                int first = intProgression.getFirst();
                int last = intProgression.getLast();
                long elapsed = currentTimeMillis - lastScreenUpTime;
                flipDetected = first <= elapsed && elapsed <= last;
            } else {
                flipDetected = false;
            }
            // On a flip both times go to 0, so the next flip needs a new up, down, up. Otherwise
            // this reading becomes the new start, so a late second up restarts the sequence.
            if (flipDetected) {
                this.detector.lastScreenUpTime = 0L;
                this.detector.lastScreenDownTime = 0L;
            } else {
                this.detector.lastScreenUpTime = currentTimeMillis;
            }
        } else {
            flipDetected = false;
        }
        if (flipDetected) {
            FlipGestureActionsController controller = (FlipGestureActionsController) this.observer.f$0;
            MotionGestureAction action = (MotionGestureAction) this.observer.f$1;
            // Feedback type 0 is LONG_PRESS, and flags 3 ignore both the view's and the global
            // haptic settings.
            controller.rootLayoutHolder.getViewGroup().performHapticFeedback(0, 3);
            action.trigger();
        }
    }
}
