/*
 * Handles the activity's permission-request results. It removes the pending request info for the
 * request code from the SparseArray in mAndroidPermissionDelegate.builder and sorts each
 * permission into granted or denied. It then updates a per-permission was-denied flag in the app
 * shared preferences and passes the raw results to the request's callback. The expr field holds
 * only a weak reference to the activity, so the activity may be gone when a result arrives.
 */
package com.yandex.browser.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import melvirix.parser.exception.PermissionPrefs;

import org.chromium.base.Log;
import org.chromium.ui.permissions.AndroidPermissionDelegateWithRequester$PermissionRequestInfo;
import org.chromium.ui.permissions.PermissionCallback;

import melvirix.parser.exception.ParserState;


public final class AndroidPermissionDelegateProvider implements ActivityRequestPermissionResult {
    public final ParserState mAndroidPermissionDelegate;

    public AndroidPermissionDelegateProvider(Activity activity) {
        this.mAndroidPermissionDelegate = new ParserState(new WeakReference(activity));
    }

    @Override
    public final void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ParserState parserState = this.mAndroidPermissionDelegate;
        SparseArray pendingRequests = (SparseArray) parserState.builder;
        AndroidPermissionDelegateWithRequester$PermissionRequestInfo requestInfo = (AndroidPermissionDelegateWithRequester$PermissionRequestInfo) pendingRequests.get(requestCode);
        // Removed before processing, so each request code is handled once. An unknown code gives
        // null info, which skips the callback but still updates the preferences.
        pendingRequests.delete(requestCode);
        ArrayList grantedPermissions = new ArrayList();
        ArrayList deniedPermissions = new ArrayList();
        int index = 0;
        while (true) {
            boolean markDenied = true;
            if (index >= permissions.length) {
                break;
            }
            // 0 is PackageManager.PERMISSION_GRANTED. The loop reads grantResults at each
            // permissions index, so it needs at least as many results as permissions.
            if (grantResults[index] == 0) {
                grantedPermissions.add(permissions[index]);
            } else {
                String permission = permissions[index];
                // From API 30, a denial is recorded only if the rationale was showable when the
                // request started or the live activity still reports that it should be shown. If
                // neither holds, or the activity is gone, the permission goes into neither list
                // and its flag stays as it was. Below API 30 every denial is recorded.
                if (Build.VERSION.SDK_INT >= 30) {
                    HashMap initialShowRationaleState = null;
                    if (requestInfo != null) {
                        initialShowRationaleState = requestInfo.initialShowRationaleState;
                    }
                    if (initialShowRationaleState == null || initialShowRationaleState.get(permission) == null) {
                        initialShowRationaleState = null;
                    }
                    boolean showRationale = initialShowRationaleState != null ? ((Boolean) initialShowRationaleState.get(permission)).booleanValue() : false;
                    if (!showRationale) {
                        Activity activity = (Activity) ((WeakReference) parserState.expr).get();
                        if (activity == null || !activity.shouldShowRequestPermissionRationale(permission)) {
                            markDenied = false;
                        }
                    }
                }
                if (markDenied) {
                    deniedPermissions.add(permissions[index]);
                }
            }
            index++;
        }
        // Granted permissions clear their flag and recorded denials set it; apply writes the
        // changes asynchronously.
        SharedPreferences.Editor edit = Log.getAppSharedPreferences().edit();
        Iterator grantedIterator = grantedPermissions.iterator();
        while (grantedIterator.hasNext()) {
            edit.remove(PermissionPrefs.getPermissionWasDeniedKey((String) grantedIterator.next()));
        }
        Iterator it = deniedPermissions.iterator();
        while (it.hasNext()) {
            edit.putBoolean(PermissionPrefs.getPermissionWasDeniedKey((String) it.next()), true);
        }
        edit.apply();
        if (requestInfo != null) {
            PermissionCallback permissionCallback = requestInfo.callback;
            if (permissionCallback != null) {
                permissionCallback.onRequestPermissionsResult(grantResults, permissions);
            }
        }
    }
}
