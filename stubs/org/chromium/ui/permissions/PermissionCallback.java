// Stand-in for the browser engine's PermissionCallback (its native library is not available).
package org.chromium.ui.permissions;

public interface PermissionCallback {
}
