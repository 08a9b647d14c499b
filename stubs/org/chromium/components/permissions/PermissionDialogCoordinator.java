// Stand-in for the browser engine's PermissionDialogCoordinator (its native library is not available).
package org.chromium.components.permissions;

public class PermissionDialogCoordinator {
    /** Watches the modal dialog manager while a permission dialog is up (only registered and removed here). */
    public static class PermissionModalDialogManagerObserver {
    }
}
