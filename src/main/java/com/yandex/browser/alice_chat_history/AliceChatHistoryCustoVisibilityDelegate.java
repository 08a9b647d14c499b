/*
 * Builds a delegate around a long handle, picks a visibility tracker from the application
 * component and registers the delegate as that tracker's observer. The chat-history feature flag
 * decides whether the shared real tracker or the shared stub is used. The first caller for each
 * kind replaces the component's lock placeholder with a new instance, and later callers reuse it.
 * onNativeDestroyed undoes the registration and zeroes the handle, after which the delegate holds
 * no tracker.
 */
package com.yandex.browser.alice_chat_history;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.alice.NtpVisibilityTrackerImpl;
import com.yandex.browser.alice.NtpVisibilityTrackerStub;

public final class AliceChatHistoryCustoVisibilityDelegate {
    /**
     * Handle passed to create. It is reset to 0 by onNativeDestroyed and not otherwise read here.
     */
    public long mNativeTrackerAndroid;

    /**
     * Set only by create and cleared by onNativeDestroyed, so a null value means the delegate has
     * already been detached.
     */
    public NtpVisibilityTracker mNtpVisibilityTracker;

    public static AliceChatHistoryCustoVisibilityDelegate create(long nativeTrackerAndroid) {
        AliceChatHistoryCustoVisibilityDelegate aliceChatHistoryCustoVisibilityDelegate = new AliceChatHistoryCustoVisibilityDelegate();
        aliceChatHistoryCustoVisibilityDelegate.mNativeTrackerAndroid = nativeTrackerAndroid;
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        NtpVisibilityTracker ntpVisibilityTracker;
        // Tracker instances are created lazily with double-checked locking on the component's lock object.
        if (component.mFeaturesALICE_CHAT_HISTORY_isEnabled) {
            Object trackerInstance = component.mNtpVisibilityTrackerImplInstance;
            // While the field still holds the placeholder, that placeholder is also the monitor.
            // Re-reading the field inside the block ensures that two concurrent callers cannot
            // each create and store a tracker.
            if (trackerInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                synchronized (trackerInstance) {
                    Object currentInstance = component.mNtpVisibilityTrackerImplInstance;
                    if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        currentInstance = new NtpVisibilityTrackerImpl();
                        component.mNtpVisibilityTrackerImplInstance = currentInstance;
                    }
                    // Whether this thread created the tracker or found one already stored, the
                    // instance from the component is what gets used.
                    trackerInstance = currentInstance;
                }
            }
            ntpVisibilityTracker = (NtpVisibilityTrackerImpl) trackerInstance;
        } else {
            Object trackerInstance = component.mNtpVisibilityTrackerStubInstance;
            // The same lazy, single-instance scheme as the branch above, applied to the
            // component's stub field.
            if (trackerInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                synchronized (trackerInstance) {
                    Object currentInstance = component.mNtpVisibilityTrackerStubInstance;
                    if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        currentInstance = new NtpVisibilityTrackerStub();
                        component.mNtpVisibilityTrackerStubInstance = currentInstance;
                    }
                    trackerInstance = currentInstance;
                }
            }
            ntpVisibilityTracker = (NtpVisibilityTrackerStub) trackerInstance;
        }
        // The tracker is stored before registration, so onNativeDestroyed can always find and
        // unregister it.
        aliceChatHistoryCustoVisibilityDelegate.mNtpVisibilityTracker = ntpVisibilityTracker;
        ntpVisibilityTracker.setObserver(aliceChatHistoryCustoVisibilityDelegate);
        return aliceChatHistoryCustoVisibilityDelegate;
    }

    /**
     * A second call finds the tracker null and only writes 0 to the handle again, so repeated
     * calls do no further work.
     */
    public final void onNativeDestroyed() {
        this.mNativeTrackerAndroid = 0L;
        NtpVisibilityTracker ntpVisibilityTracker = this.mNtpVisibilityTracker;
        if (ntpVisibilityTracker != null) {
            ntpVisibilityTracker.setObserver(null);
            this.mNtpVisibilityTracker = null;
        }
    }
}
