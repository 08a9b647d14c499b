/*
 * Reacts to application state changes in one of three ways, chosen by the observerType given to
 * the constructor. Type 0 starts or stops memory-pressure polling, type 1 tracks foreground status
 * for child-process launching, and any other value drops or re-registers accessibility observers.
 * Each branch reads and writes static fields of other classes, so the listener keeps no state of
 * its own beyond its type.
 */
package com.yandex.browser;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.ApplicationStatus$ApplicationStateListener;
import org.chromium.base.Log;
import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda4;
import org.chromium.base.memory.MemoryPressureMonitor;
import org.chromium.base.memory.MemoryPressureMonitor$$ExternalSyntheticLambda0;
import org.chromium.base.task.PostTask;
import org.chromium.chrome.browser.flags.ChromeFeatureList;
import org.chromium.content.browser.ChildProcessLauncherHelperImpl;
import org.chromium.content.browser.LauncherThread;
import org.chromium.ui.accessibility.AccessibilityState;
import org.chromium.ui.accessibility.AccessibilityState$$ExternalSyntheticLambda10;

public final class ApplicationStateObserver implements ApplicationStatus$ApplicationStateListener {
    public final int observerType;

    public ApplicationStateObserver(int observerType) {
        this.observerType = observerType;
    }

    @Override
    public final void onApplicationStateChange(int newState) {
        switch (observerType) {
            case 0:
                // ensure the class gets initialized
                AtomicBoolean wasFirstComponentCreated = ComponentsUsage.sWasFirstComponentCreated;
                // Only state 1 turns polling on and only state 3 turns it off; every other state
                // leaves the monitor untouched.
                if (newState != 1) {
                    if (newState != 3) {
                        return;
                    }
                    if (MemoryPressureMonitor.INSTANCE.mPollingEnabled) {
                        MemoryPressureMonitor.INSTANCE.mPollingEnabled = false;
                    }
                    return;
                }
                MemoryPressureMonitor memoryPressureMonitor = MemoryPressureMonitor.INSTANCE;

                // The flag is re-read on each state-1 event, before the early return, so its
                // current value is stored even when polling is already on.
                memoryPressureMonitor.mPostToBackgroundIsEnabled =
                    ChromeFeatureList.sPostGetMyMemoryStateToBackground.isEnabled();
                if (memoryPressureMonitor.mPollingEnabled) {
                    return;
                }

                memoryPressureMonitor.mPollingEnabled = true;
                // Inside the throttling interval, polling is marked on but no reading is taken
                // now.
                if (memoryPressureMonitor.mIsInsideThrottlingInterval) {
                    return;
                }

                // With the flag on, the memory query runs in a posted task instead of on the
                // calling thread, and this call ends without notifying.
                if (memoryPressureMonitor.mPostToBackgroundIsEnabled) {
                    PostTask.postTask(new MemoryPressureMonitor$$ExternalSyntheticLambda0(
                                memoryPressureMonitor, 1), 1);
                    return;
                }

                Integer currentPressureDetectedHere;
                // Any exception from the query, or a trim level that maps to null, ends the call
                // without notifying.
                try {
                    ActivityManager.RunningAppProcessInfo appProcessInfo =
                        new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(appProcessInfo);
                    currentPressureDetectedHere =
                        MemoryPressureMonitor.memoryPressureFromTrimLevel(appProcessInfo.lastTrimLevel);
                } catch (Exception e) {
                    currentPressureDetectedHere = null;
                }
                if (currentPressureDetectedHere == null) {
                    return;
                }
                memoryPressureMonitor.notifyPressure(currentPressureDetectedHere);
                return;
            case 1:
                Runnable onAppStateChanged =
                    ChildProcessLauncherHelperImpl.sDelayedBackgroundTask;
                // State 0 is ignored entirely by this branch.
                if (newState != 0) {
                    if (newState != 1 && newState != 2) {
                        // The flag makes the background transition happen once per foreground
                        // period, so repeated background states post nothing more. The delayed
                        // task runs after 9000 ms unless a later state 1 or 2 removes it first.
                        if (ChildProcessLauncherHelperImpl.sApplicationInForegroundOnUiThread) {
                            ChildProcessLauncherHelperImpl.sApplicationInForegroundOnUiThread =
                                false;
                            LauncherThread.sHandler.postDelayed(
                                    onAppStateChanged, 9000);
                            PowerMonitor$$ExternalSyntheticLambda4 onAppStateChangedInBackground =
                                new PowerMonitor$$ExternalSyntheticLambda4(23);
                            LauncherThread.post(onAppStateChangedInBackground);
                        }
                        return;
                    }
                    // States 1 and 2 both count as foreground. Removing the callbacks cancels a
                    // delayed task still pending from an earlier background change.
                    if (!ChildProcessLauncherHelperImpl.sApplicationInForegroundOnUiThread) {
                        ChildProcessLauncherHelperImpl.sApplicationInForegroundOnUiThread = true;
                        LauncherThread.sHandler.removeCallbacks(onAppStateChanged);
                        PowerMonitor$$ExternalSyntheticLambda4 onAppStateChangedInForeground =
                            new PowerMonitor$$ExternalSyntheticLambda4(22);
                        LauncherThread.post(onAppStateChangedInForeground);
                    }
                }
                return;
            default:
                if (newState != 1
                        && newState != 2) {
                    // Drop the observers and the cached accessibility state while the app is not visible.
                    Context applicationContext = Log.sApplicationContext;
                    // All four content observers are unregistered together, which matches
                    // sHasRegisteredObservers being reset below.
                    ContentResolver contentResolver = applicationContext.getContentResolver();
                    contentResolver.unregisterContentObserver(AccessibilityState.sAccessibilityServicesObserver);
                    contentResolver.unregisterContentObserver(AccessibilityState.sAnimationDurationScaleObserver);
                    contentResolver.unregisterContentObserver(AccessibilityState.sDisplayInversionEnabledObserver);
                    contentResolver.unregisterContentObserver(AccessibilityState.sTextContrastObserver);
                    // removeContrastChangeListener exists only from SDK 34, so older devices skip
                    // it. On newer devices the stored listener is cleared even when no
                    // UiModeManager is returned.
                    if (Build.VERSION.SDK_INT >= 34) {
                        UiModeManager uiModeManager =
                            (UiModeManager) applicationContext.getSystemService("uimode");
                        if (uiModeManager != null) {
                            AccessibilityState$$ExternalSyntheticLambda10 contrastChangeListener =
                                AccessibilityState.sContrastChangeListener;
                            if (contrastChangeListener != null) {
                                uiModeManager.removeContrastChangeListener(contrastChangeListener);
                            }
                        }
                        AccessibilityState.sContrastChangeListener = null;
                    }
                    // Cached values return to their defaults, for example an animator scale of
                    // 1.0. Clearing sInitialized and sHasRegisteredObservers lets the check below
                    // pass on the next state 1, so observers are registered again.
                    AccessibilityState.sState = null;
                    AccessibilityState.sPreInitCachedValuePerformGesturesEnabled = null;
                    AccessibilityState.sInitialized = false;
                    AccessibilityState.sHasRegisteredObservers = false;
                    AccessibilityState.sExtraStateInitialized = false;
                    AccessibilityState.sDisplayInversionEnabled = false;
                    AccessibilityState.sHighContrastEnabled = false;
                    AccessibilityState.sAnimatorDurationScale = 1.0F;
                    AccessibilityState.sAccessibilityManager = null;

                    break;
                }

                // Register observers again once the app is started.
                if (newState != 1
                        || (AccessibilityState.sInitialized && AccessibilityState.sHasRegisteredObservers)) {
                    return;
                }

                AccessibilityState.registerObservers();
        }
    }
}
