package ru.yandex.searchplugin.permission.geo

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.yandex.android.permissions.PermissionHelper
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import javax.inject.Provider
import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

/**
 * Asks for the location permissions and shows the one-time disclosure about background location.
 */
class SearchAppGeoPermissionsHelper(
    @JvmField val appPreferencesProvider: Provider<AppPreferencesManagerImpl>,
) {
    /** Called once the disclosure is closed; held weakly so that it doesn't keep its owner. */
    var onDisclosureDismiss: WeakReference<() -> Unit>? = null

    /** True until the background location disclosure has been shown once. */
    val shouldShowDisclosure: Boolean
        get() = !appPreferencesProvider.get().mSharedPreferences.mSharedPreferences
            .getBoolean(DISCLOSURE_SHOWN_KEY, false)

    fun showDisclosure(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_promo_geolocation_title)
            .setMessage(R.string.permission_promo_geolocation_text)
            .setPositiveButton(R.string.dialog_ok, null)
            .setOnDismissListener { onDisclosureDismiss?.get()?.invoke() }
            .show()
        appPreferencesProvider.get().mSharedPreferences.mSharedPreferences.edit()
            .putBoolean(DISCLOSURE_SHOWN_KEY, true).apply()
    }

    /** Asks for foreground location together with the given permissions. */
    fun requestForeground(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>?,
        needRationale: Boolean = true,
        openAppSettings: Boolean = false,
    ) {
        request(activity, requestCode, PermissionHelper.LOCATION_FOREGROUND + permissions.orEmpty(), needRationale, openAppSettings)
    }

    /** Asks for foreground and, where the system has it, background location with the given permissions. */
    fun requestBackground(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>?,
        needRationale: Boolean = true,
        openAppSettings: Boolean = false,
    ) {
        val location = if (SearchAppGeoPermissionsHelperKt.SDK >= 29) {
            PermissionHelper.LOCATION_FOREGROUND + PermissionHelper.LOCATION_BACKGROUND
        } else {
            PermissionHelper.LOCATION_FOREGROUND
        }
        request(activity, requestCode, location + permissions.orEmpty(), needRationale, openAppSettings)
    }

    /**
     * Asks at once, or after the rationale dialog when the system wants one and needRationale is
     * set. Permissions denied for good lead to the app's settings when openAppSettings is set;
     * granted ones and a dialog already on screen do nothing.
     */
    private fun request(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        needRationale: Boolean,
        openAppSettings: Boolean,
    ) {
        val state = ChronoPeriod.getPermissionsState(activity, permissions)
        if (SearchAppGeoPermissionsHelperKt.`_access$needsRequest`(state)) {
            if (state == 3 && needRationale) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.bro_geolocation_prompt_text)
                    .setPositiveButton(R.string.dialog_ok) { _, _ ->
                        ChronoPeriod.requestStraightAway(requestCode, activity, permissions)
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
            } else {
                ChronoPeriod.requestStraightAway(requestCode, activity, permissions)
            }
        } else if (state == 4 && openAppSettings) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    companion object {
        const val DISCLOSURE_SHOWN_KEY = "background_geo_disclosure_shown"

        /** Whether location may be used in the background: below Android 10 a foreground grant is enough. */
        @JvmStatic
        fun hasBackground(activity: Activity): Boolean {
            val permissions = if (SearchAppGeoPermissionsHelperKt.SDK >= 29) {
                PermissionHelper.LOCATION_BACKGROUND
            } else {
                PermissionHelper.LOCATION_FOREGROUND
            }
            return ChronoPeriod.getPermissionsState(activity, permissions) == 1
        }
    }
}
