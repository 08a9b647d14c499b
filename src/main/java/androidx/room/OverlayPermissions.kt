@file:JvmName("RoomDatabaseAppKt")
@file:JvmMultifileClass

package androidx.room

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.provider.Settings

/**
 * Checks app-op op for this app by calling checkOp through reflection. Any failure, including a
 * missing method or a non-Int result, counts as not granted.
 */
fun canDrawOverlaysUsingReflection(
    context: Context,
    op: Int,
): Boolean {
    return try {
        val manager =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val checkOp =
            AppOpsManager::class.java.getMethod(
                "checkOp",
                Int::class.java,
                Int::class.java,
                String::class.java,
            )
        // Outside an incoming binder call, Binder.getCallingUid returns this process's own uid,
        // which is the uid checked here.
        val mode =
            checkOp.invoke(
                manager,
                op,
                Binder.getCallingUid(),
                context.applicationContext.packageName,
            ) as Int
        // Only MODE_ALLOWED counts as granted; every other mode gives false.
        mode == AppOpsManager.MODE_ALLOWED
    } catch (_: Exception) {
        false
    }
}

/**
 * If Settings.canDrawOverlays is missing at runtime, it throws NoSuchMethodError, and the check
 * switches to the app-op lookup.
 */
fun Context.isOverlayViewPermissionGranted(): Boolean =
    try {
        Settings.canDrawOverlays(this)
    } catch (_: NoSuchMethodError) {
        // 24: SYSTEM_ALERT_WINDOW app-op
        canDrawOverlaysUsingReflection(this, 24)
    }

/**
 * Checks the picture-in-picture app-op for this app's uid. If the method is missing at runtime, it
 * falls back to the reflective checkOp.
 */
fun Context.isPipPermissionGranted(): Boolean =
    try {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            applicationInfo.uid,
            packageName,
        ) == AppOpsManager.MODE_ALLOWED
    } catch (_: NoSuchMethodError) {
        // 67: PICTURE_IN_PICTURE app-op
        canDrawOverlaysUsingReflection(this, 67)
    }
