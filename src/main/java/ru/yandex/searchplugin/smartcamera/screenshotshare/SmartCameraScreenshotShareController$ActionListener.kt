package ru.yandex.searchplugin.smartcamera.screenshotshare

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.room.util.DBUtilApp
import com.yandex.browser.smartcamera.SmartCameraScreenIntentBuilderImpl
import com.yandex.smartcam.core.SearchImageFrom
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageSource`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageUri`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ModeId`
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog

/**
 * The screenshot share dialog's search and share actions. Moved, bodies unchanged, out of
 * ru.yandex.searchplugin.morda.div.AccountUserInfo, whose target was this controller.
 */
class `SmartCameraScreenshotShareController$ActionListener`(
    val controller: SmartCameraScreenshotShareController
) : ScreenshotShareDialog.ScreenshotShareActionListener {

    /**
     * Only an Image state whose action is OpenInMode launches the camera. Any other state is
     * simply hidden.
     */
    override fun onSearch() {
        val data = controller.data
        DBUtilApp.assertsAreIgnored()
        val image = data.value as? ScreenshotUiData.Image
        if (image != null) {
            DBUtilApp.assertsAreIgnored()
            // A non-OpenInMode action returns before the state is reset, so the image stays shown.
            val mode = image.action as? `ScreenshotShareAction$OpenInMode` ?: return
            val modeId = mode.modeId
            val webpage = image.webpage
            controller.analytics.reporter.logEvent(
                "IMAGE_SEARCH_SCREENSHOT_SEARCH",
                mapOf("url" to webpage, "mode" to modeId, "action_id" to mode.actionId.id)
            )
            // The builder capacity matches the three parameters added below.
            val params = SmartCameraIntentParams(3)
            params.add(`SmartCameraIntentParam$ModeId`.INSTANCE to modeId)
            params.add(`SmartCameraIntentParam$ImageUri`.INSTANCE to image.imageUri)
            params.add(`SmartCameraIntentParam$ImageSource`.INSTANCE to SearchImageFrom.SCREENSHOT)
            val intent = (controller.smartCameraIntentBuilder.get() as SmartCameraScreenIntentBuilderImpl)
                .buildIntent(params)
            val activity: Context = (controller.intentLauncher.get() as ScreenshotShareIntentLauncher).activity
            // Launch failures are swallowed, and the state is still set to Hidden afterwards.
            try {
                activity.startActivity(intent)
            } catch (e: SecurityException) {
                DBUtilApp.assertsAreIgnored()
            } catch (e: ActivityNotFoundException) {
                DBUtilApp.assertsAreIgnored()
            }
        }
        data.value = ScreenshotUiData.Hidden
    }

    /**
     * Opens a system chooser that sends the image as a stream with the page URL as text. Unlike
     * onSearch, the state is not reset afterwards.
     */
    override fun onShare() {
        val data = controller.data
        DBUtilApp.assertsAreIgnored()
        val image = data.value as? ScreenshotUiData.Image
        if (image != null) {
            val webpage = image.webpage
            controller.analytics.reporter.logEvent("IMAGE_SEARCH_SCREENSHOT_SHARE", "url", webpage)
            val launcher = controller.intentLauncher.get() as ScreenshotShareIntentLauncher
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, image.imageUri)
                    .putExtra(Intent.EXTRA_TEXT, webpage),
                null
            )
            val activity: Context = launcher.activity
            try {
                activity.startActivity(intent)
            } catch (e: SecurityException) {
                DBUtilApp.assertsAreIgnored()
            } catch (e: ActivityNotFoundException) {
                DBUtilApp.assertsAreIgnored()
            }
        }
    }
}
