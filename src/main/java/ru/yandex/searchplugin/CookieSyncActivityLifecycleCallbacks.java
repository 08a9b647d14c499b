/*
 * Activity lifecycle callbacks that do one of three jobs, chosen by mClassId. In mode 0, the first
 * activity start posts a GdprHandlerRunnable to the idle task scheduler. In mode 1, the first
 * activity creation posts an AppStarter$1 task the same way. In both of these modes the callback
 * then unregisters itself, so the task is queued once per registration. In mode 2, the callback
 * stays registered and requests or abandons audio focus as a RecognizerActivity resumes or pauses.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;

import kotlin.TuplesAppKt;

import ru.yandex.mt.voice_recognizer.RecognizerWrapper$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;
import ru.yandex.speechkit.gui.RecognizerActivity;

public final class CookieSyncActivityLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
    // Selects which of the merged callback behaviours this instance implements.
    public final int mClassId;
    /**
     * Holds a different object in each mode: the Application in mode 0, a YandexApplicationLib in
     * mode 1, and the audio focus listener in mode 2. Each callback casts it to the type it
     * expects.
     */
    public final Object mYandexApplication;

    public CookieSyncActivityLifecycleCallbacks(Object object, int i) {
        this.mClassId = i;
        this.mYandexApplication = object;
    }

    /**
     * Always builds a mode 2 instance with its own listener. The same listener object must reach
     * both requestAudioFocus and abandonAudioFocus, because AudioManager matches the focus request
     * by that listener.
     */
    public CookieSyncActivityLifecycleCallbacks() {
        this.mClassId = 2;
        this.mYandexApplication = new RecognizerWrapper$$ExternalSyntheticLambda0();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (this.mClassId) {
            case 1:
                // Queues the task with a 30000 ms (30 s) deadline, then unregisters through the
                // application held by YandexApplicationLib. Later activity creations therefore do
                // nothing.
                YandexApplicationLib yandexApplication = (YandexApplicationLib) this.mYandexApplication;
                ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) yandexApplication.mApplicationComponent).accessMordaAwareIdleTaskScheduler().addTaskWithDeadline(new AppStarter$1(this), 30000L);
                ((Application) yandexApplication.mApplication).unregisterActivityLifecycleCallbacks(this);
                return;
            default:
                return;
        }
    }

    @Override // ru.yandex.searchplugin.utils.SimpleActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.mClassId) {
            case 2:
                // Only RecognizerActivity instances drop focus on pause; other activities are
                // ignored.
                if (RecognizerActivity.class.isInstance(activity)) {
                    AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                    Object obj = this.mYandexApplication;
                    audioManager.abandonAudioFocus((RecognizerWrapper$$ExternalSyntheticLambda0) obj);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // ru.yandex.searchplugin.utils.SimpleActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.mClassId) {
            case 2:
                // Stream 3 is AudioManager.STREAM_MUSIC and duration hint 4 is
                // AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, so the recognizer holds exclusive transient
                // focus while it is in the foreground.
                if (RecognizerActivity.class.isInstance(activity)) {
                    ((AudioManager) activity.getSystemService("audio")).requestAudioFocus((RecognizerWrapper$$ExternalSyntheticLambda0) this.mYandexApplication, 3, 4);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // ru.yandex.searchplugin.utils.SimpleActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.mClassId) {
            case 0:
                Application application = (Application) this.mYandexApplication;
                // Takes the component from TuplesAppKt rather than from mYandexApplication. That
                // field is used here only to unregister.
                YazekaAppMainApplicationComponent component = TuplesAppKt.getApplicationComponent();
                ((Yatagan$YazekaAppMainApplicationComponent) component).accessMordaAwareIdleTaskScheduler().addTaskWithDeadline(new GdprHandlerRunnable(3, this, component), 30000L);
                // Unregistering after queuing means only the first started activity triggers the
                // deadline task.
                application.unregisterActivityLifecycleCallbacks(this);
                return;
            default:
                return;
        }
    }
}
