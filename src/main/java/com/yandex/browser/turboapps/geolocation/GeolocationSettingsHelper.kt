/*
 * Receives activity results for location-settings requests and reports through onResult whether
 * location became available. Request code 18 reports whether the result was RESULT_OK. Code 19
 * re-checks the system location setting, and only when it is enabled does it report true and
 * dismiss dialog. The settings client and a high-accuracy settings request are built once per
 * instance. Callers must assign dialog before a code-19 result arrives, because it is lateinit.
 */
package com.yandex.browser.turboapps.geolocation

import android.app.Activity
import android.content.Intent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import ru.yandex.searchplugin.utils.ShowableDialog
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityResult
import org.chromium.components.location.LocationUtils

class GeolocationSettingsHelper(activity: YandexBrowserMainActivity) : ActivityResult {
    @JvmField val activity: Activity = activity
    var onResult: (Boolean) -> Unit = {}
    @JvmField val locationSettingsClient = LocationServices.getSettingsClient(activity)
    @JvmField val locationSettingsRequest =
        LocationSettingsRequest.Builder().run {
            addLocationRequest(LocationRequest.create().apply {
                priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
            })
            build()
        }
    lateinit var dialog: ShowableDialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 18) {
            onResult(resultCode == Activity.RESULT_OK)
        } else if (requestCode == 19) {
            LocationUtils.getInstance()
            if (LocationUtils.isSystemLocationSettingEnabled()) {
                onResult(true)
                dialog.dialog.dismiss()
            }
        }
    }
}
