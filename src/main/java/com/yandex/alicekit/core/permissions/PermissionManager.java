/*
 * Asks for runtime permissions and routes each outcome to listeners. requestPermissions merges a
 * request's required and other permissions. If all are granted already it skips the system;
 * otherwise it passes only the missing ones to the subclass's showSystemRequestDialog. The
 * system's answer comes back through onPermissionsResult, which classifies it as granted, denied,
 * blocked or canceled. notifyResult gives each result to the listener for its request code and
 * then to the any-request listeners. FakeRequestResult covers requests settled without the system,
 * and ActualRequestResult carries the system's answer.
 */
package com.yandex.alicekit.core.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.yandex.alicekit.core.base.ObserverList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions and hands each outcome to the listener set for its request code
 * and to every any-request listener. Subclasses show the system dialog.
 */
public abstract class PermissionManager {
    /** Result states shared by both result kinds. */
    public static final int STATE_DENIED = 0;
    public static final int STATE_GRANTED = 1;
    /**
     * Blocked means a permission was denied and the system no longer offers a rationale for asking
     * again.
     */
    public static final int STATE_BLOCKED = 2;
    public static final int STATE_CANCELED = 3;

    public final Activity activity;
    /**
     * Keyed by request code, with one listener per code; a code with no listener reaches only
     * anyRequestListeners.
     */
    public final SparseArray<PermissionRequestListener> listeners = new SparseArray<>();
    public final ObserverList<PermissionRequestListener> anyRequestListeners = new ObserverList<>();

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /** The listener hears the outcome of requests made with this request code; it replaces an earlier one. */
    public void setListener(int requestCode, PermissionRequestListener listener) {
        listeners.put(requestCode, listener);
    }

    public abstract void showSystemRequestDialog(int requestId, String[] permissions);

    public boolean hasPermission(Permission permission) {
        return activity.checkSelfPermission(permission.permissionString) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True for an empty argument list; stops at the first permission not granted.
     */
    public boolean hasPermissions(Permission... permissions) {
        for (Permission permission : permissions) {
            if (!hasPermission(permission)) return false;
        }
        return true;
    }

    public void requestPermissions(PermissionRequest request) {
        // Required permissions come first, then the others not already among them, so a permission
        // in both lists is asked once. For example, required [CAMERA] and permissions
        // [RECORD_AUDIO, CAMERA] give [CAMERA, RECORD_AUDIO].
        List<Permission> all = new ArrayList<>(request.requiredPermissions);
        for (Permission permission : request.permissions) {
            if (!all.contains(permission)) all.add(permission);
        }
        List<String> missing = new ArrayList<>();
        for (Permission permission : all) {
            if (!hasPermission(permission)) missing.add(permission.permissionString);
        }
        // With nothing missing, listeners hear a granted result at once, inside this call, and no
        // dialog is shown.
        if (missing.isEmpty()) {
            notifyResult(request.requestCode, new FakeRequestResult(this, request, STATE_GRANTED));
            return;
        }
        // The request code is also the system request id, so the answer returns to
        // onPermissionsResult with the same code and reaches the same listener.
        showSystemRequestDialog(request.requestCode, missing.toArray(new String[0]));
    }

    /** Takes the system's answer from the activity's onRequestPermissionsResult. */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The system reports an interrupted request with empty arrays; that becomes a canceled
        // result with nothing blocked.
        if (permissions.length == 0) {
            notifyResult(requestCode, new ActualRequestResult(this, Collections.emptySet(), STATE_CANCELED));
            return;
        }
        Set<Permission> blocked = new LinkedHashSet<>();
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry, because grantResults is shorter, counts
            // as not granted.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            allGranted = false;
            // A denial the system would no longer explain is taken as blocked. Only strings that
            // match a Permission entry are recorded, so a denied string that matches none leaves
            // the result denied rather than blocked.
            if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                for (Permission permission : Permission.values()) {
                    if (permission.permissionString.equals(permissions[i])) blocked.add(permission);
                }
            }
        }
        // Granted needs every entry granted; otherwise the result is blocked if anything was
        // recorded above, else denied. For example, CAMERA granted and RECORD_AUDIO denied while
        // its rationale is still shown gives STATE_DENIED.
        int state = allGranted ? STATE_GRANTED : blocked.isEmpty() ? STATE_DENIED : STATE_BLOCKED;
        notifyResult(requestCode, new ActualRequestResult(this, blocked, state));
    }

    private void notifyResult(int requestCode, PermissionRequestResult result) {
        // The listener for this request code hears the result first, then the any-request
        // listeners.
        PermissionRequestListener listener = listeners.get(requestCode);
        if (listener != null) listener.onResult(result);
        for (PermissionRequestListener anyListener : anyRequestListeners) {
            anyListener.onResult(result);
        }
    }

    /** True when the result blocked any of the given required permissions. */
    public static boolean shouldShowBlockedMessage(PermissionRequestResult result, Collection<Permission> required) {
        // A null result, or one with nothing blocked, needs no message; otherwise one required
        // permission in the blocked set is enough.
        if (result == null || !result.isAnyPermissionBlocked()) return false;
        Set<String> blocked = result.getBlockedPermissions();
        for (Permission permission : required) {
            if (blocked.contains(permission.permissionString)) return true;
        }
        return false;
    }

    /**
     * Drops order and duplicates; callers only test membership.
     */
    private static Set<String> strings(Collection<Permission> permissions) {
        Set<String> result = new HashSet<>();
        for (Permission permission : permissions) result.add(permission.permissionString);
        return result;
    }

    /** A result made without asking the system, for a request whose state is already known. */
    public static class FakeRequestResult implements PermissionRequestResult {
        public final Object permissionManager;
        public final PermissionRequest request;
        public final int state;

        public FakeRequestResult(Object permissionManager, PermissionRequest request, int state) {
            this.permissionManager = permissionManager;
            this.request = request;
            this.state = state;
        }

        @Override public boolean areAllPermissionsGranted() { return state == STATE_GRANTED; }
        @Override public boolean isPermissionGranted() { return state == STATE_GRANTED; }
        @Override public boolean isPermissionBlocked() { return state == STATE_BLOCKED; }
        @Override public boolean isPermissionCanceled() { return state == STATE_CANCELED; }
        @Override public boolean isAnyPermissionBlocked() { return state == STATE_BLOCKED; }

        @Override
        public Set<String> getBlockedPermissions() {
            // A fake result has no per-permission answer, so when it is blocked it reports all of
            // the request's required permissions as blocked.
            return state == STATE_BLOCKED ? strings(request.requiredPermissions) : Collections.emptySet();
        }
    }

    /** The system's answer to a request: its state and the permissions it blocked for good. */
    public static class ActualRequestResult implements PermissionRequestResult {
        public final Object permissionManager;
        public final Set<Permission> blockedPermissions;
        public final int state;

        public ActualRequestResult(Object permissionManager, Set<Permission> blockedPermissions, int state) {
            this.permissionManager = permissionManager;
            this.blockedPermissions = blockedPermissions;
            this.state = state;
        }

        @Override public boolean areAllPermissionsGranted() { return state == STATE_GRANTED; }
        @Override public boolean isPermissionGranted() { return state == STATE_GRANTED; }
        /**
         * Follows the set, not the state. For results built by onPermissionsResult this is the
         * same thing, since STATE_BLOCKED is set exactly when the set is non-empty.
         */
        @Override public boolean isPermissionBlocked() { return !blockedPermissions.isEmpty(); }
        @Override public boolean isPermissionCanceled() { return state == STATE_CANCELED; }
        @Override public boolean isAnyPermissionBlocked() { return !blockedPermissions.isEmpty(); }

        @Override
        public Set<String> getBlockedPermissions() {
            return strings(blockedPermissions);
        }
    }
}
