/*
 * Handles an image shared into the app: it either sends it straight to search or first shows an
 * onboarding screen. onCreate logs the referrer, then logs an error and finishes when the feature
 * flag is off, the intent type is not an image, or the stream extra is missing. If the stored
 * "accept" preference is true, the controller shares the photo and the activity closes. Otherwise
 * the URI is kept on the controller and Compose content is shown with that controller.
 */
package com.yandex.browser.smartcamera.taptosearch

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.config.Features

class TapToSearchActivity : AppCompatActivity() {

    lateinit var controller: TapToSearchController

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        super.onCreate(savedInstanceState)

        controller = TapToSearchController(this)

        val intent = intent

        controller.reporter.logEvent("IMAGE_SEARCH_HUAWEI_REFERRER", "referrer", referrer.toString())

        if (!Features.SMART_CAMERA_TAP_TO_SEARCH.isEnabled) {
            DBUtilApp.assertsAreIgnored()
            controller.reporter.logError("IMAGE_SEARCH_HUAWEI_ERROR", "Calling TapToSearch when feature is disabled", null)
            finish()
            return
        }

        val type = intent.type

        // A null type also fails here, because the safe call gives null, which is not equal to
        // true.
        if (type?.startsWith("image") != true) {
            controller.reporter.logError("IMAGE_SEARCH_HUAWEI_ERROR", "Wrong intent type: $type", null)
            finish()
            return
        }

        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

        if (uri == null) {
            controller.reporter.logError("IMAGE_SEARCH_HUAWEI_ERROR", "Empty intent EXTRA_STREAM", null)
            finish()
            return
        }

        // This defaults to false, so the onboarding screen is shown until the preference has been
        // set.
        if (controller.preferences.getBoolean("accept", false)) {
            controller.sharePhoto(uri)
            finish()
        } else {
            controller.uri = uri

            controller.reporter.logEvent("IMAGE_SEARCH_HUAWEI_ONBOARDING_SHOW")

            setContent {
                TapToSearchActivityContent(controller = controller)
            }
        }
    }
}
