package com.yandex.browser.helpers

import android.content.pm.PackageManager
import org.chromium.ui.permissions.PermissionCallback

/**
 * Hands the outcome of the resolver's permission request to its callback. The permission role
 * (kind 4) of the merged com.yandex.browser.dfm.SplitInstallReporter, moved here beside its one
 * creator (PermissionResolver) with its body unchanged.
 */
class `PermissionResolver$PermissionResultCallback`(
    private val reporter: `PermissionResolver$Callback`,
) : PermissionCallback {
    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        val callback = reporter as `PermissionResolver$Callback`
        // Counts as granted only when there is at least one result and every result is
        // PERMISSION_GRANTED. An empty array, as on a cancelled request, goes to
        // onPermissionDenied.
        val anyGranted = grantResults.isNotEmpty() && grantResults.all { res -> res == PackageManager.PERMISSION_GRANTED }
        if (anyGranted) {
            callback.onPermissionGranted()
        } else {
            callback.onPermissionDenied()
        }
    }
}
