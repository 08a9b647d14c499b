/*
 * Pauses and resumes one of several activity-bound watchers, chosen by classId: sensor gesture
 * listeners, a frame callback, a media content observer, or a session restart hook. The generic
 * constructor takes any of these objects with its id. The activity constructor builds the gesture
 * case: an editor holding the sensor manager, a map of registered listeners and a
 * gesture-to-detector map, starting closed. On each activity resume or pause, a switch on classId
 * casts detector to the matching type and starts or stops it. The session case does work only on
 * resume.
 */
package com.yandex.browser.motion.gestures;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.FakeActivityIntentDispatcher;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.motion.gestures.detectors.FlipGestureDetector;
import com.yandex.browser.navigation.intenthandler.sessionness.SessionRestarter;
import com.yandex.browser.navigation.intenthandler.sessionness.SessionRestarter$LaunchIntentListener;
import com.yandex.browser.perf.monitor.LongFramesMonitor;
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetectorMediaContent;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.sessionness.SearchSessionnessActivationController;

public final class MotionGestureDetectorController implements ActivityPauseResume {
    // Selects which kind of object "detector" holds: 0 gestures, 1 frames monitor, 2 screenshots, else session restart.
    public final int classId;

    /**
     * Its runtime type must match classId, since each switch branch casts it without checking.
     */
    public final Object detector;

    /**
     * The caller pairs obj with the id of its type. A mismatch fails with ClassCastException at
     * the first pause or resume.
     */
    public MotionGestureDetectorController(Object obj, int i) {
        this.classId = i;
        this.detector = obj;
    }

    public MotionGestureDetectorController(YandexBrowserMainActivity mainActivity, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.classId = 0;
        DiskLruCache$Editor editor = new DiskLruCache$Editor();
        // Starts closed, the same state a pause leaves. Listeners added before the first resume
        // are therefore only recorded in written and not registered.
        editor.closed = true;
        editor.entry = (SensorManager) mainActivity.getSystemService("sensor");
        editor.written = new LinkedHashMap<>();
        FlipGestureDetector flipGestureDetector = new FlipGestureDetector();
        // FLIP is the only gesture with a detector, and FlipGestureActionsController looks it up
        // here.
        editor.this$0 = MapsKt.mapOf(new Pair<>(MotionGesture.FLIP, flipGestureDetector));
        this.detector = editor;
        // Brings the editor to the resumed state right away when the activity is already resumed
        // at construction.
        if (activityCallbackDispatcher.isResumed()) {
            ((DiskLruCache$Editor) this.detector).resume();
        }
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityResume() {
        switch (this.classId) {
            case 0:
                ((DiskLruCache$Editor) this.detector).resume();
                return;
            case 1:
                LongFramesMonitor longFramesMonitor = (LongFramesMonitor) this.detector;
                // Posts the monitor's callback to the choreographer so frame timing restarts with
                // the next frame.
                longFramesMonitor.choreographer.postFrameCallback(longFramesMonitor.frameCallback);
                return;
            case 2:
                ScreenshotDetectorMediaContent screenshotDetectorMediaContent = (ScreenshotDetectorMediaContent) this.detector;
                // isObserving keeps repeated resumes from registering the same observer twice. The
                // true argument also watches URIs below the base URI.
                if (!screenshotDetectorMediaContent.isObserving) {
                    screenshotDetectorMediaContent.activity.getContentResolver().registerContentObserver(screenshotDetectorMediaContent.baseObservingUri, true, screenshotDetectorMediaContent.mediaContentObserver);
                    screenshotDetectorMediaContent.isObserving = true;
                    return;
                }
                return;
            default:
                SessionRestarter sessionRestarter = ((SearchSessionnessActivationController) this.detector).mSessionRestarter;
                // This runs only when no restart happened and the listener is not yet installed.
                // The dispatcher's previous weak reference is replaced with one to this
                // restarter's listener, and the flag keeps later resumes from doing it again.
                // Because the reference is weak, the dispatcher does not keep the listener alive.
                if (!sessionRestarter.restartSessionIfNecessary() && !sessionRestarter.launchIntentListenerAdded) {
                    FakeActivityIntentDispatcher fakeActivityIntentDispatcher = sessionRestarter.fakeActivityIntentDispatcher;
                    SessionRestarter$LaunchIntentListener launchIntentListener = sessionRestarter.launchIntentListener;
                    Reference launcherIntentListener = fakeActivityIntentDispatcher.mLauncherIntentListener;
                    if (launcherIntentListener != null) {
                        launcherIntentListener.get();
                        fakeActivityIntentDispatcher.mLauncherIntentListener = null;
                    }
                    fakeActivityIntentDispatcher.mLauncherIntentListener = new WeakReference<>(launchIntentListener);
                    sessionRestarter.launchIntentListenerAdded = true;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityPause() {
        switch (this.classId) {
            case 0:
                DiskLruCache$Editor editor = (DiskLruCache$Editor) this.detector;
                // Unregisters every recorded listener but keeps it in written, then marks the
                // editor closed. The closed check makes a second pause a no-op.
                if (!editor.closed) {
                    SensorManager sensorManager = (SensorManager) editor.entry;
                    for (SensorEventListener sensorEventListener : ((LinkedHashMap<Object, SensorEventListener>) editor.written).values()) {
                        sensorManager.unregisterListener(sensorEventListener);
                    }
                    editor.closed = true;
                    return;
                }
                return;
            case 1:
                LongFramesMonitor longFramesMonitor = (LongFramesMonitor) this.detector;
                longFramesMonitor.choreographer.removeFrameCallback(longFramesMonitor.frameCallback);
                // Reset so that no frame timestamp from before the pause remains.
                longFramesMonitor.lastFrameNanos = -1L;
                return;
            case 2:
                ScreenshotDetectorMediaContent screenshotDetectorMediaContent = (ScreenshotDetectorMediaContent) this.detector;
                // Mirrors the resume branch: it unregisters only if registered and clears the flag
                // so the next resume registers again.
                if (screenshotDetectorMediaContent.isObserving) {
                    screenshotDetectorMediaContent.activity.getContentResolver().unregisterContentObserver(screenshotDetectorMediaContent.mediaContentObserver);
                    screenshotDetectorMediaContent.isObserving = false;
                    return;
                }
                return;
            // The session restart case has no pause work, so its listener stays installed.
            default:
                return;
        }
    }
}
