/*
 * Handles the result of the location permission request made with code 91. It logs which
 * permissions were granted. When neither fine nor coarse location was granted and Android would
 * show no rationale, it sends the user to the app's system settings page. The
 * requestedWithRationale flag must be set before requesting, and it is cleared after each handled
 * result.
 */
package com.yandex.browser.geotune

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.report.ReportManager

private const val AFG_REQUEST_CODE = 91

val KNOWN_REQUEST_CODES = arrayOf(AFG_REQUEST_CODE)

class AFGPermissionRequester(internal val activity: YandexBrowserMainActivity) :
    ActivityRequestPermissionResult {
    // Set to true when the request followed a rationale. This suppresses the settings redirect for
    // that one result.
    var requestedWithRationale = false

    override fun onActivityRequestPermissionsResult(requestCode: Int, permissionList: Array<String>, results: IntArray) {
        // Unrelated request codes return early, so the else branch below is reached only if a code
        // is added to the array without a case of its own.
        if (requestCode !in KNOWN_REQUEST_CODES) return
        when (requestCode) {
            AFG_REQUEST_CODE -> {
                ReportManager.getReporter("main")
                    .logEvent(
                        REQUEST_EVENT_NAME,
                        mapOf(
                            "permissions" to permissionList.toList(),
                            "result" to results.map { it == PackageManager.PERMISSION_GRANTED },
                            "source" to "ask_for_geo_popup",
                        ),
                    )

                var hasFineLocation = false
                var hasCoarseLocation = false
                // A permission missing from the list leaves its flag false. If a permission
                // appears twice, the later result wins.
                for (index in permissionList.indices) {
                    when (permissionList[index]) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            hasFineLocation = results[index] == PackageManager.PERMISSION_GRANTED
                        }

                        Manifest.permission.ACCESS_COARSE_LOCATION -> {
                            hasCoarseLocation = results[index] == PackageManager.PERMISSION_GRANTED
                        }
                    }
                }
                if (!hasFineLocation && !hasCoarseLocation) {
                    // shouldShowRequestPermissionRationale returns false after a permanent denial,
                    // which leaves settings as the only way to grant access.
                    val shouldShowRationale =
                        permissionList.any { activity.shouldShowRequestPermissionRationale(it) } ||
                            requestedWithRationale
                    if (!shouldShowRationale) {
                        tryStartActivityNewTask(
                            activity,
                            Intent()
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", activity.packageName, null)),
                        )
                    }
                }

                requestedWithRationale = false
            }

            else -> error("Unknown request code [$requestCode]")
        }
    }

    companion object {
        private const val REQUEST_EVENT_NAME = "permissions request result"
    }
}
