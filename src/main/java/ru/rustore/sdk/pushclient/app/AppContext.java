/*
 * Reports activity lifecycle events for an Android app through one callback class whose behaviour
 * is chosen by an integer kind. Kind 0 hands each activity creation, with its saved-state bundle,
 * to a two-argument function. Kind 1 notifies Alice dialog observers when a BroAliceActivity is
 * created and again when it stops while finishing. It fetches the tracker storage from the
 * application component only on first need, then caches it in the same field.
 */
package ru.rustore.sdk.pushclient.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.speech.alice.BroAliceActivity;


import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.dialog.events.AliceDialogTrackersStorage;
import ru.yandex.searchplugin.dialog.events.DialogShownEvent;
import ru.yandex.searchplugin.morda.ShowUndoSnackbarTracker;

import splitties.init.AppCtxKt;

public final class AppContext {
    public Application application;

    /**
     * One callback class serves three behaviours, picked by $r8$classId. With 0, onActivityCreated
     * is forwarded to a two-argument function. With 1, Alice dialog shown and closed events are
     * reported. clientId holds the matching object. (Cut: the third kind, which tracked started
     * and resumed activities in a merged CompositeLifecycle whose lock and set are in no file, was
     * created by no file.)
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Fixed at construction. Any value other than 0 or 1 turns every callback into a plain
         * return.
         */
        public final int $r8$classId;
        /**
         * Must match the kind. For kind 0 it must be a Function2, or creation events fail with a
         * cast error. For kind 1 it is null until the first event stores the resolved tracker
         * storage here.
         */
        public Object clientId;

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            switch (this.$r8$classId) {
                case 0:
                    ((Function2) this.clientId).invoke(activity, bundle);
                    return;
                case 1:
                    // Creation of any other activity is ignored, so only BroAliceActivity counts
                    // as the dialog being shown.
                    if (activity instanceof BroAliceActivity) {
                        getAliceDialogTracker().aliceDialogShownTracker.notifyObservers(new DialogShownEvent());
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Neither kind reacts to destruction, pausing, resuming, saving state or starting.
            // Those switches only return.
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            switch (this.$r8$classId) {
                case 0:
                    return;
                case 1:
                    // The isFinishing check means a stop caused by another activity covering this
                    // one, or by the app going to the background, is not reported as a close.
                    if ((activity instanceof BroAliceActivity) && activity.isFinishing()) {
                        getAliceDialogTracker().aliceDialogClosedTracker.notifyObservers(new DialogShownEvent());
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        /**
         * Kind 1 with no storage yet. The storage is resolved lazily on the first matching event.
         */
        public LifecycleCallbacks() {
            this.$r8$classId = 1;
        }

        public LifecycleCallbacks(Object obj, int i) {
            this.$r8$classId = i;
            this.clientId = obj;
        }

        /**
         * Returns the cached storage if set. Otherwise it reads the component's shared instance,
         * creating it once if needed, and caches the result.
         */
        public AliceDialogTrackersStorage getAliceDialogTracker() {
            AliceDialogTrackersStorage aliceDialogTrackersStorage = (AliceDialogTrackersStorage) this.clientId;
            if (aliceDialogTrackersStorage == null) {
                Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) AppCtxKt.getModuleComponentProvider().getApplicationComponent();
                Object obj = yatagan$YazekaAppMainApplicationComponent.mAliceDialogTrackersStorageInstance;
                // The component field holds an UninitializedLock until the storage exists. Locking
                // on that object and re-reading inside the lock stops two threads from each
                // creating and storing a different storage.
                if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    Object obj2 = obj;
                    synchronized (obj2) {
                        obj = yatagan$YazekaAppMainApplicationComponent.mAliceDialogTrackersStorageInstance;
                        if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                            obj = new AliceDialogTrackersStorage(new ShowUndoSnackbarTracker(9), new ShowUndoSnackbarTracker(9));
                            yatagan$YazekaAppMainApplicationComponent.mAliceDialogTrackersStorageInstance = obj;
                        }
                    }
                }
                aliceDialogTrackersStorage = (AliceDialogTrackersStorage) obj;
                // Caching here lets later events skip the component lookup and the lock.
                this.clientId = aliceDialogTrackersStorage;
            }
            return aliceDialogTrackersStorage;
        }
    }
}
