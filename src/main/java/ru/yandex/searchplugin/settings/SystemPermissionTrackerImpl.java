/*
 * Tracks permission request states. Permissions whose system dialog is on screen are kept in an
 * in-memory queue; any other state removes them from the queue and stores the state's name once
 * per permission in shared preferences.
 */
package ru.yandex.searchplugin.settings;

import android.content.SharedPreferences;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.android.websearch.util.Safe;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.yandex.searchplugin.permission.PermissionRequestState;

public final class SystemPermissionTrackerImpl {

    public final SharedPreferences mSharedPreferences;

    /**
     * The ConcurrentLinkedQueue iterator supports remove and does not throw on concurrent changes.
     * Adding the same permission twice keeps two copies, and the removal loop drops every copy
     * that matches.
     */
    public final ConcurrentLinkedQueue<String> mDialogPermissions = new ConcurrentLinkedQueue<>();

    public SystemPermissionTrackerImpl(final SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public final void setPermissionsRequestedState(final String[] permissions,
                                      final PermissionRequestState state) {
        if (state == PermissionRequestState.DIALOG_ON_SCREEN) {
            // DIALOG_ON_SCREEN only adds to the queue, so nothing is persisted for that state.
            Collections.addAll(mDialogPermissions, permissions);
        } else {
            Iterator<String> iterator = mDialogPermissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (permissions != null) {
                    for (String anotherPermission : permissions) {
                        // The inner loop stops at the first match because one iterator.remove
                        // already drops the current element.
                        if (Safe.equal(anotherPermission, permission)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }

            // A single editor collects one state.name() entry per permission, and one apply writes
            // them all together.
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            for (String permission : permissions) {
                editor.putString(PendingValue$$ExternalSyntheticOutline0.m("status_permission:", permission), state.name());
            }
            editor.apply();
        }
    }
}
