// Stand-in for the browser engine's ApplicationStatus: tracks each activity's state from the application's lifecycle callbacks (its native library is not available).
package org.chromium.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplicationStatus implements org.chromium.base.ApplicationStatusMembers {
    // Application states: 0 unknown, 1 an activity is running, 2 all are paused, 3 all are stopped,
    // 4 all are destroyed.
    private static final int HAS_RUNNING_ACTIVITIES = ApplicationState.HAS_RUNNING_ACTIVITIES;
    private static final int HAS_PAUSED_ACTIVITIES = ApplicationState.HAS_PAUSED_ACTIVITIES;
    private static final int HAS_STOPPED_ACTIVITIES = ApplicationState.HAS_STOPPED_ACTIVITIES;
    private static final int HAS_DESTROYED_ACTIVITIES = ApplicationState.HAS_DESTROYED_ACTIVITIES;

    /** The activity last resumed, or null once it is destroyed. */
    public static Activity sActivity;

    public static ObserverList sApplicationStateListeners = new ObserverList();

    private static final ObserverList sGeneralActivityStateListeners = new ObserverList();

    private static final Map<Activity, Integer> sActivityStates = new HashMap<>();

    private static final Map<Activity, ObserverList> sActivityStateListeners = new HashMap<>();

    private static int sApplicationState;

    private static boolean sInitialized;

    public static Activity getLastTrackedFocusedActivity() {
        return sActivity;
    }

    public static ArrayList<Activity> getRunningActivities() {
        synchronized (sActivityStates) {
            return new ArrayList<>(sActivityStates.keySet());
        }
    }

    /** The activity's ActivityState; DESTROYED for an activity that is not tracked. */
    public static int getStateForActivity(Object activity) {
        synchronized (sActivityStates) {
            Integer state = sActivityStates.get(activity);
            return state == null ? ActivityState.DESTROYED : state;
        }
    }

    public static int getStateForApplication() {
        synchronized (sActivityStates) {
            return sApplicationState;
        }
    }

    public static boolean hasVisibleActivities() {
        int state = getStateForApplication();
        return state == HAS_RUNNING_ACTIVITIES || state == HAS_PAUSED_ACTIVITIES;
    }

    public static void initialize(Application application) {
        if (sInitialized) return;
        sInitialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onStateChange(activity, ActivityState.CREATED);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                onStateChange(activity, ActivityState.STARTED);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                onStateChange(activity, ActivityState.RESUMED);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                onStateChange(activity, ActivityState.PAUSED);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                onStateChange(activity, ActivityState.STOPPED);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                onStateChange(activity, ActivityState.DESTROYED);
            }
        });
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * The listener is taken as Object and always added, but onStateChange tells it only if it
     * implements ApplicationStateListener; the browser engine's method takes that interface, so a
     * wrong listener fails there when compiling.
     */
    public static void registerApplicationStateListener(Object listener) {
        sApplicationStateListeners.addObserver(listener);
    }

    public static void unregisterApplicationStateListener(Object listener) {
        sApplicationStateListeners.removeObserver(listener);
    }

    public static void registerStateListenerForActivity(Object listener, Object activity) {
        synchronized (sActivityStates) {
            ObserverList listeners = sActivityStateListeners.get(activity);
            // An activity not yet tracked gets a fresh list here, and its later DESTROYED drops
            // it; the browser engine's method instead asserts that the activity is tracked and not
            // destroyed.
            if (listeners == null) {
                listeners = new ObserverList();
                sActivityStateListeners.put((Activity) activity, listeners);
            }
            listeners.addObserver(listener);
        }
    }

    public static void registerStateListenerForAllActivities(Object listener) {
        sGeneralActivityStateListeners.addObserver(listener);
    }

    public static void unregisterActivityStateListener(Object listener) {
        sGeneralActivityStateListeners.removeObserver(listener);
        synchronized (sActivityStates) {
            for (ObserverList listeners : sActivityStateListeners.values()) {
                listeners.removeObserver(listener);
            }
        }
    }

    private static void onStateChange(Activity activity, int newState) {
        ObserverList activityListeners;
        int oldApplicationState;
        int applicationState;
        synchronized (sActivityStates) {
            if (newState == ActivityState.RESUMED) {
                sActivity = activity;
            }
            if (newState == ActivityState.DESTROYED) {
                sActivityStates.remove(activity);
                activityListeners = sActivityStateListeners.remove(activity);
                if (sActivity == activity) sActivity = null;
            } else {
                sActivityStates.put(activity, newState);
                activityListeners = sActivityStateListeners.get(activity);
            }
            oldApplicationState = sApplicationState;
            sApplicationState = computeApplicationState();
            applicationState = sApplicationState;
        }
        if (activityListeners != null) {
            for (Object listener : activityListeners) {
                notifyActivityState(listener, activity, newState);
            }
        }
        for (Object listener : sGeneralActivityStateListeners) {
            notifyActivityState(listener, activity, newState);
        }
        if (applicationState != oldApplicationState) {
            for (Object listener : sApplicationStateListeners) {
                if (listener instanceof ApplicationStatus$ApplicationStateListener) {
                    ((ApplicationStatus$ApplicationStateListener) listener).onApplicationStateChange(applicationState);
                }
            }
        }
    }

    private static void notifyActivityState(Object listener, Activity activity, int newState) {
        if (listener instanceof ApplicationStatus$ActivityStateListener) {
            ((ApplicationStatus$ActivityStateListener) listener).onActivityStateChange(activity, newState);
        }
    }

    // The most active state among the tracked activities; HAS_DESTROYED_ACTIVITIES when none is left.
    private static int computeApplicationState() {
        boolean hasPaused = false;
        boolean hasStopped = false;
        for (int state : sActivityStates.values()) {
            if (state == ActivityState.RESUMED) {
                return HAS_RUNNING_ACTIVITIES;
            } else if (state == ActivityState.PAUSED) {
                hasPaused = true;
            } else if (state == ActivityState.STOPPED || state == ActivityState.CREATED || state == ActivityState.STARTED) {
                // CREATED and STARTED count as stopped here, so an app whose only activity is
                // starting reports HAS_STOPPED_ACTIVITIES; the browser engine counts any state but
                // paused, stopped or destroyed as running.
                hasStopped = true;
            }
        }
        if (hasPaused) return HAS_PAUSED_ACTIVITIES;
        if (hasStopped) return HAS_STOPPED_ACTIVITIES;
        return HAS_DESTROYED_ACTIVITIES;
    }
}
