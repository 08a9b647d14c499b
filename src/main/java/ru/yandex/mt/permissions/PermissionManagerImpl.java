/*
 * Checks and requests Android runtime permissions for the wrapped Activity, recording in private
 * SharedPreferences the names of the permissions it has requested. requestPermission adds the name
 * to the stored set before asking the system, and isGranted reports whether the permission is
 * currently held.
 */
package ru.yandex.mt.permissions;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.collection.ArraySet;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.Set;

public final class PermissionManagerImpl implements PermissionManager {

    public final ActivityPermissionWrapper permissionWrapper;

    public final SharedPreferences preferences;

    public PermissionManagerImpl(ActivityPermissionWrapper activityPermissionWrapper) {
        // Mode 0 is Context.MODE_PRIVATE, and every instance uses the same file name, so the
        // asked-permission records are shared across activities and persist between launches.
        this.preferences = activityPermissionWrapper.activity.getSharedPreferences("PERMISSION_MANAGER_PREFS", 0);
        this.permissionWrapper = activityPermissionWrapper;
    }

    public static PermissionManagerImpl create(Activity activity) {
        return new PermissionManagerImpl(new ActivityPermissionWrapper(activity));
    }

    public final boolean isGranted(String permission) {
        ActivityPermissionWrapper activityPermissionWrapper = this.permissionWrapper;
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result ends in returning false.
        if (ContextCompat.checkSelfPermission(activityPermissionWrapper.activity, permission) != 0) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activityPermissionWrapper.activity, permission)) {
                Set<String> askedPermissions = this.preferences.getStringSet("ASKED_PERMISSIONS", null);
                if (askedPermissions != null) {
                    askedPermissions.contains(permission);
                }
            }
            return false;
        }
        return true;
    }

    public final void requestPermission(int requestCode, String permission) {
        // A single-element array is built because ActivityCompat.requestPermissions takes an array
        // of names.
        String[] permissions = {permission};
        String requested = permissions[0];
        SharedPreferences sharedPreferences = this.preferences;
        Set<String> stringSet = sharedPreferences.getStringSet("ASKED_PERMISSIONS", null);
        // The stored set is rewritten only when the name is absent, so repeat requests leave the
        // preferences unchanged.
        if (stringSet == null || !stringSet.contains(requested)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The stored set must not be modified in place, so a copy is written back.
            Set<String> storedSet = sharedPreferences.getStringSet("ASKED_PERMISSIONS", null);
            ArraySet arraySet;
            if (storedSet == null) {
                // With nothing stored yet, the set starts empty, so a first request stores a
                // one-element set.
                arraySet = new ArraySet(0);
            } else {
                arraySet = new ArraySet(storedSet);
            }
            arraySet.add(requested);
            edit.putStringSet("ASKED_PERMISSIONS", arraySet);
            // apply updates the in-memory preferences at once and saves to disk in the background,
            // before the system request below is made.
            edit.apply();
        }
        ActivityCompat.requestPermissions(this.permissionWrapper.activity, permissions, requestCode);
    }
}
