/*
 * Opens image search from "native" links carried by ACTION_VIEW intents; other actions are treated
 * as having no data. Only the "image_search" authority is handled. With force_alice true, a camera
 * intent is built with the mode value and a help URL from the experiment config, then started
 * through the optional activity starter, or with startActivityForResult when that starter is
 * absent. Without it, image search is opened with the "deeplink" source.
 */
package com.yandex.browser.navigation.intenthandler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.yandex.browser.imagesearch.ImageSearchIntentHandler
import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper
import com.yandex.browser.speech.alice.internal.BroExperimentConfig
import com.yandex.browser.speech.alice.wrapper.alicelib.ImageSearchActivityStarterImpl
import com.yandex.imagesearch.ImageSearchAppearance
import retrofit2.RequestFactory
import ru.yandex.searchplugin.dialog.experiments.AliceViewFlags

private const val NATIVE_SCHEME = "native"
private const val IMAGE_SEARCH_AUTHORITY = "image_search"
private const val IMAGE_SEARCH_PARAM_FORCE_ALICE = "force_alice"
private const val IMAGE_SEARCH_PARAM_MODE = "mode"

// Data of the intent, taken into account only for ACTION_VIEW intents
private fun Intent.viewData(): Uri? = if (action == Intent.ACTION_VIEW) data else null

class NativeSchemeHandler(
    private val imageSearchIntentHandler: ImageSearchIntentHandler
) {
    /**
     * Returns false for non-view intents, other schemes or other authorities, and true after
     * starting either image search flow.
     */
    fun handleIntent(intent: Intent): Boolean {
        val uri = intent.viewData()
        if (uri == null || uri.scheme != NATIVE_SCHEME) {
            return false
        }
        if (intent.viewData()?.authority != IMAGE_SEARCH_AUTHORITY) {
            return false
        }
        // Android's getBooleanQueryParameter treats "false" and "0" as false and any other present
        // value as true; a missing value gives false.
        val launchWithAlice =
            intent.viewData()?.getBooleanQueryParameter(IMAGE_SEARCH_PARAM_FORCE_ALICE, false) ?: false
        val imageSearchOpenHelper: ImageSearchOpenHelper = imageSearchIntentHandler.imageSearchOpenHelper
        if (launchWithAlice) {
            // mode is null when the parameter is absent and is passed on unchanged.
            val mode = intent.viewData()?.getQueryParameter(IMAGE_SEARCH_PARAM_MODE)
            SystemClock.uptimeMillis()
            val activity: Activity = imageSearchOpenHelper.activity
            // The camera intent is built from the activity, the ALICE appearance, the mode and the
            // help URL flag value.
            val factory = RequestFactory(activity)
            factory.method = ImageSearchAppearance.ALICE
            factory.relativeUrl = mode
            factory.parameterHandlers = (imageSearchOpenHelper.broExperimentConfig.get() as BroExperimentConfig)
                .getStringValue(AliceViewFlags.IMAGE_RECOGNIZER_HELP_URL)
            val cameraIntent = factory.buildCameraIntent()
            val imageSearchActivityStarter = imageSearchOpenHelper.imageSearchActivityStarter
            // When a starter is provided it launches the intent; otherwise the activity starts it
            // with request code 1037, so its result comes back to that activity.
            if (imageSearchActivityStarter.isPresent) {
                (imageSearchActivityStarter.get() as ImageSearchActivityStarterImpl)
                    .startActivity(activity, cameraIntent)
            } else {
                activity.startActivityForResult(cameraIntent, 1037)
            }
            return true
        }
        imageSearchOpenHelper.openImageSearch("deeplink")
        return true
    }

    companion object {

        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean =
            intent.viewData()?.scheme == NATIVE_SCHEME
    }
}
