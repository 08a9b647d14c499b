package io.ktor.http

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.yandex.android.websearch.QueryArgs

/**
 * A permission request's answers: each requested permission mapped to true when it was granted.
 * grantResults is read at the index of its permission, as the system hands them over.
 */
fun parseGrantResults(grantResults: IntArray, permissions: Array<out String>): QueryArgs.ParamMap {
    val map = QueryArgs.ParamMap(permissions.size)
    for (i in permissions.indices) {
        map.mMap[permissions[i]] = grantResults[i] == PackageManager.PERMISSION_GRANTED
    }
    return map
}

/** True when [permission] is granted to the app, as the screens check it before they ask. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Opens this app's page in the system settings, where a permission denied for good is granted. */
fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
