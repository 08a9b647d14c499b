/*
 * Tracks the status of the initial permissions flow in the "initial_permissions_status"
 * preference. The constructor registers a listener that writes "COMPLETED" when the request
 * observable finishes. It also registers with the activity callback dispatcher a
 * NativeUITasksController lambda built from 18, the observable and that listener. getCurrentStatus
 * maps a stored string to its code. When nothing is stored, it derives a code from the location,
 * microphone and notification permission states and saves it.
 */
package ru.yandex.searchplugin.morda;

import android.app.Activity;
import android.os.Build;

import com.yandex.android.permissions.PermissionHelper;
import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.ioc.ActivityCallbackDispatcher;

import org.zaldaren.compound.UtilsKt;
import org.threeten.bp.chrono.ChronoPeriodApp;

import yads.bl0$$ExternalSyntheticLambda0;

public final class InitialPermissionsStatusTrackerImpl {
    public final Activity activity;

    public InitialPermissionsStatusTrackerImpl(YandexBrowserMainActivity activity, InitialPermissionsRequestObservable initialPermissionsRequestObservable, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        InitialPermissionsStatusTrackerImpl$$ExternalSyntheticLambda0 listener = new InitialPermissionsStatusTrackerImpl$$ExternalSyntheticLambda0();
        // If the observable has already finished, this call runs the listener at once and writes
        // "COMPLETED" during construction.
        initialPermissionsRequestObservable.addObserver(listener);
        activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(18, initialPermissionsRequestObservable, listener));
    }

    // Returns 1 for INITIAL, 2 for REQUESTED and 3 for COMPLETED.
    public final int getCurrentStatus() {
        // A null default tells "never written" apart from every stored value.
        String prefValue = CommonPreferences.getStringImpl("initial_permissions_status", null);
        if (prefValue != null) {
            if (prefValue.equals("INITIAL")) {
                return 1;
            }
            if (prefValue.equals("REQUESTED")) {
                return 2;
            }
            if (prefValue.equals("COMPLETED")) {
                return 3;
            }
            bl0$$ExternalSyntheticLambda0.m$1("No enum constant ru.yandex.searchplugin.morda.InitialPermissionsStatusTracker.Status."
                    .concat(prefValue));
            // An unrecognised stored string is first passed, in a message, to
            // bl0$$ExternalSyntheticLambda0.m$1, and then 0 is returned, a value outside 1 to 3.
            return 0;
        }
        // Each of these three checks is true when the state is anything other than 2.
        boolean isLocationInitialOrDenied = UtilsKt.getForegroundLocationState(this.activity) != 2;
        boolean isMicophoneIntialOrDenied = ChronoPeriodApp.getPermissionsState(this.activity, PermissionHelper.MICROPHONE) != 2;
        // Below API 33 the notifications check counts as true without querying any state.
        boolean isNotificationsInitialOrDenied = Build.VERSION.SDK_INT < 33 || ChronoPeriodApp.getPermissionsState(this.activity, PermissionHelper.NOTIFICATIONS) != 2;
        // Example: location, microphone and notifications all report a state other than 2, which
        // gives 3. If any one of them reports 2, the result is 1. This branch never yields 2.
        int newStatus = isLocationInitialOrDenied && isMicophoneIntialOrDenied && isNotificationsInitialOrDenied ? 3 : 1;
        // Saved so that later calls take the stored-string branch. Because newStatus is only 1 or
        // 3 here, "REQUESTED" is never written by this line.
        CommonPreferences.setString("initial_permissions_status", newStatus == 1 ? "INITIAL" : newStatus == 2 ? "REQUESTED" : "COMPLETED");
        return newStatus;
    }
}
