// Stand-in for the browser engine's AndroidPermissionDelegate (its native library is not available).
package org.chromium.ui.permissions;

public interface AndroidPermissionDelegate {
}
