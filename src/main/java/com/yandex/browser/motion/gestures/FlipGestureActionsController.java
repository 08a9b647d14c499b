/*
 * Binds the phone flip gesture to one user-selected action and keeps that binding in step with a
 * preference. The constructor collects the candidate actions, subscribes to the preference and
 * applies its current value at once. Each later change calls onActiveActionChanged, which either
 * installs a SensorGestureListener for the matching action or removes the existing one. Registered
 * listeners are kept per gesture in the shared editor's written map. That editor also holds the
 * SensorManager in entry and the closed flag that MotionGestureDetectorController sets on pause,
 * so a listener only reaches the sensor while that flag is clear.
 */
package com.yandex.browser.motion.gestures;

import com.yandex.browser.tabs.PreferenceChangeAdapter;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.room.util.DBUtilApp;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.motion.gestures.actions.MotionGestureAction;
import com.yandex.browser.motion.gestures.actions.NewIncognitoTabAction;
import com.yandex.browser.motion.gestures.detectors.FlipGestureDetector;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FlipGestureActionsController implements ActivityCreate, ActivityDestroy {
    public final PreferenceChangeAdapter activeActionListener;
    public final PreferenceHolder activeActionPreference;
    public final RootLayoutHolder rootLayoutHolder;
    /**
     * Shared with MotionGestureDetectorController, which pauses and resumes the same listeners.
     */
    public final DiskLruCache$Editor gestureDetector;
    /**
     * Candidate actions in lookup order. The optional action goes first when present, so it wins
     * the lookup if two actions share an id.
     */
    public final ArrayList actions;

    public FlipGestureActionsController(Optional newTabInOmniboxVisibilityManager, NewIncognitoTabAction newIncognitoTabAction, PhoneRootLayout rootLayoutHolder, MotionGestureDetectorController gestureDetector, PreferencesManager preferencesManager, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.rootLayoutHolder = rootLayoutHolder;
        this.activeActionPreference = preferencesManager.flipGestureAction;
        this.activeActionListener = new PreferenceChangeAdapter(this, 7);
        this.gestureDetector = (DiskLruCache$Editor) gestureDetector.detector;
        ArrayList arrayList = new ArrayList();
        if (newTabInOmniboxVisibilityManager.isPresent()) {
            arrayList.add(newTabInOmniboxVisibilityManager.get());
        }
        arrayList.add(newIncognitoTabAction);
        this.actions = arrayList;
        this.activeActionPreference.addChangeListener(this.activeActionListener);
        // Called only after actions and gestureDetector are set, because it reads both. This
        // applies the stored choice before any change event arrives.
        onActiveActionChanged();
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    // Binds the flip gesture to the action whose id is stored in the preference, or unbinds it.
    public final void onActiveActionChanged() {
        // A null or unknown id matches no action, since equals on a non-null id returns false, and
        // the gesture is then unbound.
        String str = (String) this.activeActionPreference.retrieve();
        Object gestureAction = null;
        Iterator iterator = this.actions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((MotionGestureAction) next).getId().equals(str)) {
                gestureAction = next;
                break;
            }
        }
        MotionGestureAction motionGestureAction = (MotionGestureAction) gestureAction;
        if (motionGestureAction != null) {
            initFlipActionDetection(motionGestureAction);
            return;
        }
        // No match, so the flip listener is removed. It is unregistered from the SensorManager
        // only when the editor is not closed, because pausing already unregisters every listener
        // in the map. It is dropped from the map either way.
        DiskLruCache$Editor editor = this.gestureDetector;
        DBUtilApp.assertsAreIgnored();
        MotionGesture motionGesture = MotionGesture.FLIP;
        LinkedHashMap linkedHashMap = (LinkedHashMap) editor.written;
        SensorEventListener sensorEventListener = (SensorEventListener) linkedHashMap.get(motionGesture);
        if (sensorEventListener != null) {
            if (!editor.closed) {
                ((SensorManager) editor.entry).unregisterListener(sensorEventListener);
            }
            linkedHashMap.remove(motionGesture);
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Stops preference updates so no rebinding runs after the activity is gone.
        this.activeActionPreference.removeChangeListener(this.activeActionListener);
    }

    // Registers an accelerometer listener that triggers the given action on a flip.
    private void initFlipActionDetection(MotionGestureAction motionGestureAction) {
        DiskLruCache$Editor editor = this.gestureDetector;
        // The observer carries this controller and the chosen action, and SensorGestureListener
        // reads them back as f$0 and f$1 on a detected flip.
        CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 observer = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(20, this, motionGestureAction);
        MotionGesture motionGesture = MotionGesture.FLIP;
        Map map = (Map) editor.this$0;
        SensorManager sensorManager = (SensorManager) editor.entry;
        LinkedHashMap linkedHashMap = (LinkedHashMap) editor.written;
        FlipGestureDetector flipGestureDetector = (FlipGestureDetector) map.get(motionGesture);
        // Without a flip detector in the map nothing changes, and any previous listener stays in
        // place.
        if (flipGestureDetector == null) {
            if (!DBUtilApp.assertsAreIgnored()) {
                motionGesture.toString();
            }
            return;
        }
        // Sensor type 1 is the accelerometer. On a device without one, the gesture binding stays
        // as it was.
        Sensor defaultSensor = sensorManager.getDefaultSensor(1);
        if (defaultSensor == null) {
            return;
        }
        SensorGestureListener sensorGestureListener = new SensorGestureListener(flipGestureDetector, observer);
        // While closed, only the map is updated, since the pause step has already unregistered the
        // old listener. When open, the old listener is unregistered first so two listeners never
        // fire for one flip, and the new one is registered at rate 3, SENSOR_DELAY_NORMAL.
        if (!editor.closed) {
            SensorEventListener sensorEventListener = (SensorEventListener) linkedHashMap.get(motionGesture);
            if (sensorEventListener != null) {
                sensorManager.unregisterListener(sensorEventListener);
            }
            sensorManager.registerListener(sensorGestureListener, defaultSensor, 3);
        }
        // Recording the listener by gesture lets pausing and unbinding find it later.
        linkedHashMap.put(motionGesture, sensorGestureListener);
    }
}
