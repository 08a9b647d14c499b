/*
 * Answers location-permission and system-location-setting queries through LocationUtils, and runs
 * the prompt that asks the user to turn the system location setting on.
 * promptToEnableSystemLocationSetting either reports one integer result to its JniOnceCallback
 * right away or passes the callback on to a settings-check listener or dialog listener. It needs
 * the static sProvider to be set beforehand; when it is null, no prompt is shown and the callback
 * is not invoked on that path. When Google Play services is usable it runs a location-settings
 * check; otherwise it shows an AlertDialog whose buttons lead to declining or to opening system
 * settings.
 */
package org.chromium.components.location;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Features;
import com.yandex.geolocation.EnableSystemLocationSettingHelperImpl;
import com.yandex.geolocation.EnableSystemLocationSettingHelperImpl$$ExternalSyntheticLambda2;
import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import org.chromium.base.JniOnceCallback;
import org.chromium.ui.base.WindowAndroid;

import ru.yandex.searchplugin.utils.DialogCancelListener;

import yads.mx$$ExternalSyntheticLambda0;

public final class LocationSettings {
    /** The location native-delegates provider: the application component, set once at start. */
    public static Object sProvider;

    /**
     * Always returns true, whatever window is passed.
     */
    public static boolean canPromptForAndroidLocationPermission(WindowAndroid windowAndroid) {
        return true;
    }

    public static boolean hasAndroidFineLocationPermission() {
        LocationUtils.getInstance().getClass();
        return LocationUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Either the coarse or the fine permission is enough for a true result.
     */
    public static boolean hasAndroidLocationPermission() {
        LocationUtils.getInstance().getClass();
        return LocationUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION") || LocationUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static boolean isSystemLocationSettingEnabled() {
        LocationUtils.getInstance().getClass();
        return LocationUtils.isSystemLocationSettingEnabled();
    }

    /**
     * Always returns true; the instance lookup does not affect the result.
     */
    public static boolean canPromptToEnableSystemLocationSetting() {
        LocationUtils.getInstance().getClass();
        return true;
    }

    /**
     * The int argument is not read. The checks run in order: a disabled feature flag reports 3, an
     * already enabled setting reports 1, and a missing activity reports 2. Each of these is
     * reported at once, before any UI appears.
     */
    public static void promptToEnableSystemLocationSetting(int i, WindowAndroid windowAndroid, JniOnceCallback<Integer> jniOnceCallback) {
        LocationUtils.getInstance().getClass();
        if (sProvider != null) {
            ((Yatagan$YazekaAppMainApplicationComponent) sProvider).getClass();
            // Created before the checks but used only by the failure listener of the settings
            // check.
            EnableSystemLocationSettingHelperImpl impl = new EnableSystemLocationSettingHelperImpl();
            if (!Features.ENABLE_SYSTEM_LOCATION_SETTING.isEnabled()) {
                jniOnceCallback.onResult(3);
                return;
            }
            LocationUtils.getInstance().getClass();
            if (LocationUtils.isSystemLocationSettingEnabled()) {
                jniOnceCallback.onResult(1);
                return;
            }
            // getActivity() yields a reference whose get() can return null once the activity is
            // gone, which the next check handles.
            Activity activity = (Activity) windowAndroid.getActivity().get();
            if (activity == null) {
                jniOnceCallback.onResult(2);
                return;
            }
            // A status of zero means Play services is usable on this device; any other status
            // falls through to the plain dialog below.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
                LocationRequest request = LocationRequest.create();
                request.setPriority(100);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(request);
                LocationSettingsRequest request2 = builder.build();
                // The check completes asynchronously and both listeners receive the callback, so
                // the result is reported from whichever listener fires, not by this method.
                Task task = LocationServices.getSettingsClient(activity).checkLocationSettings(request2);
                IotUiSdkExternalSyntheticLambda0 lambda = new IotUiSdkExternalSyntheticLambda0(jniOnceCallback, 6);
                task.addOnSuccessListener(lambda::invoke)
                        .addOnFailureListener(new EnableSystemLocationSettingHelperImpl$$ExternalSyntheticLambda2(jniOnceCallback,
                        windowAndroid, impl));
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.bro_geolocation_prompt_text);
            builder.setNegativeButton(R.string.bro_geolocation_prompt_cancel_button_text,
                    new LocationSettings$DeclineListener(jniOnceCallback));
            builder.setPositiveButton(R.string.bro_geolocation_prompt_ok_button_text,
                    new SystemLocationSettingsOpener(windowAndroid, jniOnceCallback));
            // Back presses and, given setCanceledOnTouchOutside below, taps outside the dialog
            // both route through this cancel listener with the same callback.
            DialogCancelListener lambda = new DialogCancelListener(jniOnceCallback, 8);
            builder.setOnCancelListener(lambda);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The list view and the positive (-1), negative (-2) and neutral (-3) buttons can only
            // be looked up after show(). Any of them may be null, which the loop checks before
            // use.
            ListView mListView = dialog.getListView();
            Button button = dialog.getButton(-1);
            Button button1 = dialog.getButton(-2);
            Button button2 = dialog.getButton(-3);
            View[] views = new View[4];
            int i1 = 0;
            views[0] = mListView;
            views[1] = button;
            views[2] = button1;
            views[3] = button2;
            // Ignore touches on the dialog's controls while another window covers them.
            for (; i1 < 4; i1++) {
                View view = views[i1];
                if (view != null) {
                    view.setFilterTouchesWhenObscured(true);
                }
            }
            return;
        }
        // Reached only when sProvider is null; the callback is not invoked on this path.
        mx$$ExternalSyntheticLambda0.m$2("LocationNativeDelegatesProvider is not set");
    }
}
