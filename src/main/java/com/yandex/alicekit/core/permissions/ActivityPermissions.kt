package com.yandex.alicekit.core.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** True when [permission] is not granted and the system no longer shows its request. */
fun Activity.isDeniedWithDontAsk(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED &&
        !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/** Tells that a required permission is blocked; the positive button opens the app's settings. */
fun Activity.showRequiredPermissionsBlockedMessage(
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int,
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveButton) { _, _ ->
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        .setNegativeButton(negativeButton, null)
        .show()
}
