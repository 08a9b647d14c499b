// Stand-in for the browser engine's PermissionDialogController (its native library is not available).
package org.chromium.components.permissions;

public class PermissionDialogController {
}
