/*
 * Forwards the results of activity permission requests, unchanged, to an
 * ActivityPermissionManager. This lets that manager receive results that arrive through the
 * browser's activity lifecycle interface.
 */
package com.yandex.alice.permissions;

import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult;

public final class WebAliceActivityPermissionsBridge implements ActivityRequestPermissionResult {
    public final ActivityPermissionManager activityPermissionManager;

    public WebAliceActivityPermissionsBridge(ActivityPermissionManager activityPermissionManager) {
        this.activityPermissionManager = activityPermissionManager;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
    public final void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Arguments pass through as they are. Under Android's convention, results[i] answers
        // permissions[i].
        this.activityPermissionManager.onPermissionsResult(requestCode, permissions, results);
    }
}
