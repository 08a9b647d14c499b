package com.yandex.alicekit.core.permissions;

import androidx.fragment.app.Fragment;

/**
 * Asks for permissions through a fragment; the fragment hands the system's answer back through
 * onPermissionsResult. An activity without such a fragment adds a PermissionHookFragment.
 */
public final class HookPermissionManager extends PermissionManager {
    public final Fragment fragment;

    public HookPermissionManager(Fragment fragment) {
        super(fragment.requireActivity());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void showSystemRequestDialog(int requestId, String[] permissions) {
        fragment.requestPermissions(permissions, requestId);
    }

    /** A headless fragment that owns a manager and passes the system's answers to it. */
    public static final class PermissionHookFragment extends Fragment {
        private HookPermissionManager permissionManager;

        public HookPermissionManager getPermissionManager() {
            if (permissionManager == null) {
                permissionManager = new HookPermissionManager(this);
            }
            return permissionManager;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getPermissionManager().onPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
