// Stand-in for the browser engine's AndroidPermissionDelegateWithRequester.PermissionRequestInfo (its native library is not available).
package org.chromium.ui.permissions;

public class AndroidPermissionDelegateWithRequester$PermissionRequestInfo {
}
