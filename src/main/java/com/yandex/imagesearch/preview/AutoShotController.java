/*
 * Drives the auto-shot control on the camera screen. The constructor finds the progress circle and
 * button inside the given view, looks up the default sensor of type 11, and uses a flag to decide
 * whether the feature is shown at all. When the feature is enabled, it adds a listener to the
 * scaffold's list, seeds the activation preference and schedules a one-time promo on the button.
 * startListening and stopListening attach and detach the sensor listener only while the stored
 * activation preference is true. hideProgressBar and resetProgress cancel the shared animator and
 * zero the circle's angle.
 */
package com.yandex.imagesearch.preview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.feedsdk.di.FlexModuleProviders;
import com.yandex.imagesearch.ImageSearchFlags;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.xplat.xflags.FlagsLogger;
import com.yandex.yazeka.R;

import com.yandex.imagesearch.qr.QrResultController;

import java.util.ArrayList;

import yads.CameraViewHolder;

public final class AutoShotController {
    public final ValueAnimator valueAnimator;
    public final android.hardware.SensorManager sensorManager;
    public final android.hardware.Sensor rotationSensor;
    public final ViewGroup view;
    public final FlagsLogger cameraPreviewController;
    public final ImageSearchInternalLogger logger;
    public final FlexModuleProviders cameraTakePhotoCallback;
    public final AutoShotCircleView circle;
    public final android.widget.ImageView button;
    /**
     * The three buffers hold four floats each, the length normQuaternion reads; they are allocated
     * once and reused.
     */
    public final float[] attitudeCur;
    public final float[] attitudePrev;
    public final float[] attitudesDiff;
    public final android.os.Handler handler;
    public final android.content.SharedPreferences preferences;
    public final com.facebook.appevents.codeless.ViewIndexingTrigger sensorEventListener;
    /**
     * Starts from the AUTO_SHOT_ENABLED flag and is forced to false when the device has no such
     * sensor.
     */
    public boolean isEnabled;
    public int lastAccuracy;
    /**
     * Cleared to false whenever progress is reset or listening stops.
     */
    public boolean stationaryStart;
    public java.lang.ref.WeakReference anchorRef;

    public AutoShotController(Activity activity, ViewGroup view, FlagsLogger cameraPreviewController, ExperimentConfig parameters, ImageSearchInternalLogger logger, QrResultController scaffoldUpdate) {
        this.view = view;
        this.cameraPreviewController = cameraPreviewController;
        this.logger = logger;
        this.cameraTakePhotoCallback = new FlexModuleProviders(this, 19);
        View requiredView = ViewCompat.requireViewById(view, R.id.image_auto_shot_progress);
        this.circle = (AutoShotCircleView) requiredView;
        View requiredView2 = ViewCompat.requireViewById(view, R.id.image_auto_shot_button);
        this.button = (android.widget.ImageView) requiredView2;
        android.hardware.SensorManager sensorManager = (android.hardware.SensorManager) activity.getSystemService("sensor");
        this.sensorManager = sensorManager;
        this.rotationSensor = sensorManager.getDefaultSensor(11);
        // Created with no values, so whoever animates it must supply them; update listeners are
        // stripped by hideProgressBar and resetProgress.
        this.valueAnimator = ValueAnimator.ofFloat();
        this.attitudeCur = new float[4];
        this.attitudePrev = new float[4];
        this.attitudesDiff = new float[4];
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.isEnabled = parameters.getBooleanValue(ImageSearchFlags.AUTO_SHOT_ENABLED);
        // Mode 0 is Context.MODE_PRIVATE; this one file holds both the activation flag and the
        // promo-shown flag read below.
        this.preferences = this.button.getContext().getSharedPreferences("image_search_help_controller_flag", 0);
        AutoShotController$QrControllerListener qrControllerListener = new AutoShotController$QrControllerListener(this, 0);
        // Without the sensor the feature cannot run, so it is disabled even when the flag is on,
        // and the views are hidden in the next branch.
        if (this.rotationSensor == null) {
            this.isEnabled = false;
        }
        if (!this.isEnabled) {
            // 8 is View.GONE; both views stay hidden for the controller's lifetime because
            // isEnabled is not set again here.
            this.circle.setVisibility(8);
            this.button.setVisibility(8);
        } else {
            this.button.setColorFilter(view.getResources().getColor(R.color.auto_shot_button_color_disabled));
            CameraViewHolder activityController = (CameraViewHolder) scaffoldUpdate.scaffold;
            ArrayList actionListeners = (ArrayList) activityController.modeProviderOrListeners;
            // The casts assume that the scaffold is a CameraViewHolder and that its
            // modeProviderOrListeners is an ArrayList; the listener is added only when the feature
            // is enabled.
            actionListeners.add(qrControllerListener);
            hideProgressBar();
            this.stationaryStart = false;
            // The default false is written only when the key is absent, so a value stored earlier
            // survives a new controller.
            if (!this.preferences.contains("image_search_auto_shot_activated")) {
                CachePolicy$EnumUnboxingLocalUtility.m(this.preferences, "image_search_auto_shot_activated", false);
            }
            // The shown flag is saved before the promo is posted, so the promo is scheduled at
            // most once per preferences file, even if the screen is recreated.
            if (!this.preferences.getBoolean("image_search_auto_shot_promo_was_shown", false)) {
                android.content.SharedPreferences.Editor edit2 = this.preferences.edit();
                edit2.putBoolean("image_search_auto_shot_promo_was_shown", true);
                edit2.apply();
                // A weak reference does not keep the button reachable while the promo is pending.
                this.anchorRef = new java.lang.ref.WeakReference(this.button);
                // Runs one second later on the main looper.
                this.handler.postDelayed(new ru.yandex.common.clid.ClidManager$4(3, this, this.button), 1000L);
            }
        }
        // Created after all enable checks and even when the feature is disabled, so the field is
        // never null.
        this.sensorEventListener = new com.facebook.appevents.codeless.ViewIndexingTrigger(this, 3);
    }

    /**
     * Returns the sum of the squares of the first four entries without a square root; for example,
     * {0.5, 0.5, 0.5, 0.5} gives 1.0 and {1, 2, 0, 0} gives 5. The array needs at least four
     * entries.
     */
    public static float normQuaternion(float[] quaternion) {
        float sum = 0;
        for (int i = 0; i < 4; i++) {
            float component = quaternion[i];
            sum += component * component;
        }
        return sum;
    }

    public final void hideProgressBar() {
        android.animation.ValueAnimator valueAnimator = this.valueAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
        AutoShotCircleView circleView = this.circle;
        circleView.setAngle(0.0f);
        circleView.setVisibility(8);
    }

    /**
     * Unlike hideProgressBar, this leaves the circle visible at angle zero and also clears
     * stationaryStart.
     */
    public final void resetProgress() {
        android.animation.ValueAnimator valueAnimator = this.valueAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
        this.stationaryStart = false;
        this.circle.setAngle(0.0f);
    }

    public final void startListening() {
        // Nothing is registered until the activation preference is true; stopListening checks the
        // same key.
        if (!this.preferences.getBoolean("image_search_auto_shot_activated", false)) {
            return;
        }
        android.hardware.Sensor rotationSensor = this.rotationSensor;
        if (rotationSensor != null) {
            android.hardware.SensorManager sensorManager = this.sensorManager;
            com.facebook.appevents.codeless.ViewIndexingTrigger viewIndexingTrigger = this.sensorEventListener;
            // The last argument is the sampling period in microseconds, 16000, or about 62 events
            // per second; the circle is shown only after registration.
            sensorManager.registerListener(viewIndexingTrigger, rotationSensor, 16000);
            this.circle.setVisibility(0);
        }
    }

    public final void stopListening() {
        // Returns early under the same condition as startListening, leaving the listener and the
        // circle untouched.
        if (!this.preferences.getBoolean("image_search_auto_shot_activated", false)) {
            return;
        }
        // Unregisters the listener from every sensor it was registered for, then hides the circle
        // with a zero angle.
        this.sensorManager.unregisterListener(this.sensorEventListener);
        hideProgressBar();
        this.stationaryStart = false;
    }
}
