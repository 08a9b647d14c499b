// Stand-in for the browser engine's PermissionDialogCoordinator (its native library is not available).
package org.chromium.components.permissions;

public class PermissionDialogCoordinator {
}
