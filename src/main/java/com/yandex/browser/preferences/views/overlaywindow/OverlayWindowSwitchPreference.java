/*
 * Switch preference whose shown state needs both its stored value and a granted permission, kept
 * current while the activity is in front. On resume it redraws, adds its forwarder to the shared
 * app-ops listener and starts watching the system alert window op for the app's package. On pause
 * it removes the forwarder and stops watching. While it is watching, changes to that op reach
 * updateUI through the listener, the UI thread and OpChangedForwarder.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.Activity;

import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class OverlayWindowSwitchPreference extends SwitchPreference implements ActivityPauseResume {
    public final OverlayWindowSwitchPreference$PermissionChecker mPermissionChecker;
    public final OverlayWindowSwitchPreference$AppOpsManagerWrapper mAppOpsMgr;
    public final OpChangedForwarder mOnOpChangedRunnable = new OpChangedForwarder(this);

    public OverlayWindowSwitchPreference(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher, OverlayWindowSwitchPreference$PermissionChecker permissionChecker) {
        super(activity, null);
        this.mPermissionChecker = permissionChecker;
        this.mAppOpsMgr = new OverlayWindowSwitchPreference$AppOpsManagerWrapper(this.mAppContext);
        // Registration makes the dispatcher call onActivityPause and onActivityResume on this
        // preference.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final boolean isChecked() {
        // Example: a stored value of true with the permission revoked yields false, so the switch
        // appears off.
        return super.isChecked() && this.mPermissionChecker.isPermissionGranted();
    }

    @Override
    public final void onActivityPause() {
        // The app-ops listener is shared by all wrappers; only this preference's observer is detached.
        OverlayWindowSwitchPreference$AppOpsManagerWrapper$OnOpChangedListener onOpChangedListener =
                OverlayWindowSwitchPreference$AppOpsManagerWrapper.sOnOpChangedListener;
        onOpChangedListener.mOnOpChangedListener.removeObserver(this.mOnOpChangedRunnable);
        this.mAppOpsMgr.mAppOpsMgr.stopWatchingMode(onOpChangedListener);
    }

    @Override
    public final void onActivityResume() {
        // Redraws first because the permission may have changed while paused, when nothing was
        // being watched.
        updateUI();
        String packageName = this.mAppContext.getPackageName();
        OverlayWindowSwitchPreference$AppOpsManagerWrapper$OnOpChangedListener onOpChangedListener =
                OverlayWindowSwitchPreference$AppOpsManagerWrapper.sOnOpChangedListener;
        onOpChangedListener.mOnOpChangedListener.addObserver(this.mOnOpChangedRunnable);
        this.mAppOpsMgr.mAppOpsMgr.startWatchingMode("android:system_alert_window", packageName, onOpChangedListener);
    }
}
