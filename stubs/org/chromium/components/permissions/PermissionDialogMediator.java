// Stand-in for the browser engine's PermissionDialogMediator (its native library is not available).
package org.chromium.components.permissions;

public class PermissionDialogMediator {
}
