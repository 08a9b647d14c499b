/*
 * Tracks whether the app holds the RECORD_AUDIO permission and exposes the answer as a Compose
 * State. The value is computed once, at construction. If the permission is granted the value is
 * Granted. Otherwise it is Denied, carrying whether a rationale should be shown, and that check
 * needs the hosting activity, which is found lazily.
 */
package com.yandex.smartcamera.compose.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat

internal class PermissionState internal constructor(val context: Context) :
    State<PermissionStatus> {

    // Unwraps the context until the hosting activity is found.
    val activity: Activity by lazy(LazyThreadSafetyMode.NONE) {
        var current: Context = context
        while (current !is Activity) {
            // The context must be an Activity or wrap one through ContextWrapper layers; otherwise
            // this cast throws.
            current = (current as ContextWrapper).baseContext
        }
        current
    }

    /**
     * This must stay declared after activity, because the Denied branch reads that lazy property
     * during construction.
     */
    private val valueState: MutableState<PermissionStatus> =
        mutableStateOf(
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                `PermissionStatus$Granted`.INSTANCE
            } else {
                `PermissionStatus$Denied`(
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }
        )

    override val value: PermissionStatus
        get() = valueState.value

    /**
     * Starts as null; nothing in this class assigns or launches it.
     */
    internal var launcher: ActivityResultLauncher<String>? = null
}
