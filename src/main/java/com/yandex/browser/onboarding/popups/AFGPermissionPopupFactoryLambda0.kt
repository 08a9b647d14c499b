/*
 * Backs the ask-for-geo location permission promo with three actions chosen by kind. The first
 * records a show in preferences, the second requests fine and coarse location, and the third
 * decides whether to skip the promo. The skip decision reads the last-shown time and show count
 * written by the recording action. For the count limit and the waiting periods to take effect, the
 * recording action has to run each time the promo is displayed.
 */
package com.yandex.browser.onboarding.popups

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompatApp
import com.yandex.android.common.logger.Log
import com.yandex.android.permissions.PermissionHelper
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.geotune.AFGPermissionRequester
import com.yandex.browser.utils.PackageUtils
import java.util.concurrent.TimeUnit

// kind 0 records a popup show, kind 1 requests location permissions,
// any other kind tells whether the popup has to be skipped.
internal class AFGPermissionPopupFactoryLambda0(
    val factory: AFGPermissionPopupFactory,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // CommonPreferences setters take the value first and the key second.
                CommonPreferences.setLong(System.currentTimeMillis(), "afg_permission_popup_last_shown_ms")
                // This read-increment-write of the show count is what the skip branch compares
                // against max_permission_promo_show_count.
                CommonPreferences.setInt(
                    CommonPreferences.getInt("afg_permission_popup_shown_count", 0) + 1,
                    "afg_permission_popup_shown_count"
                )
                Unit
            }
            1 -> {
                val requester: AFGPermissionRequester = factory.requester
                val permissions = arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
                val activity: Activity = requester.activity
                // Rationale state is read before the request is made. It becomes true if either
                // permission wants a rationale, and the loop stops at the first match.
                var withRationale = false
                for (permission in permissions) {
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        withRationale = true
                        break
                    }
                }
                requester.requestedWithRationale = withRationale
                // 91 is passed as the request code, so the result arrives in the activity's
                // permission callback under that code.
                ActivityCompat.requestPermissions(activity, permissions, 91)
                Unit
            }
            else -> {
                // If every foreground location permission is already granted, skip stays true.
                // Otherwise it is decided by the show count and the timing checks below.
                var skip = true
                if (!BundleCompatApp.hasAllPermissions(factory.delegate.activity, PermissionHelper.LOCATION_FOREGROUND)) {
                    skip = false
                    val shownCount = CommonPreferences.getInt("afg_permission_popup_shown_count", 0)
                    val feature: FabTabFeature = Features.ASK_FOR_GEO
                    // With no configured maximum the default is 0, so 0 < 0 fails and the promo is
                    // skipped. With a maximum of 3 and 3 recorded shows, it is also skipped.
                    if (shownCount < ConfigCore.getParam_kN8jCws(feature, "max_permission_promo_show_count", 0)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val lastShownMillis = CommonPreferences.getLong("afg_permission_popup_last_shown_ms", -1L)
                        val unit = TimeUnit.DAYS
                        // -1 is the default used when no show time has been recorded, meaning the
                        // promo was never shown.
                        if (lastShownMillis == -1L) {
                            // Never shown: wait the configured days since the first interface show.
                            val firstInterfaceShowTime = PackageUtils.sInstance.mFirstInterfaceShowTime
                            // Example: with days_until_show_permission_promo = 2 and first
                            // interface show at time T, the promo is skipped while now <= T +
                            // 172,800,000 ms.
                            if (currentTimeMillis - (unit.toMillis(
                                    ConfigCore.`getLongParam_kN8jCws$default`(feature, "days_until_show_permission_promo")
                                ) + firstInterfaceShowTime) <= 0L
                            ) {
                                skip = true
                            }
                        } else {
                            // Shown before: wait the configured days since the last show.
                            val recurrentMillis = unit.toMillis(
                                ConfigCore.`getLongParam_kN8jCws$default`(feature, "days_until_recurrent_show_permission_promo")
                            )
                            // Example: with a last show at L and 7 recurrent days, the next
                            // allowed show is L + 604,800,000 ms, and the promo is skipped while
                            // now is at or before that.
                            val nextShowMillis =
                                CommonPreferences.getLong("afg_permission_popup_last_shown_ms", -1L) + recurrentMillis
                            if (Log.isEnabled()) {
                                CommonPreferences.getLong("afg_permission_popup_last_shown_ms", -1L)
                            }
                            if (currentTimeMillis - nextShowMillis <= 0L) {
                                skip = true
                            }
                        }
                    } else {
                        skip = true
                    }
                }
                // The Boolean is returned boxed as Any, so callers of this kind must cast it.
                skip
            }
        }
    }
}
