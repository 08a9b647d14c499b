/*
 * Implements the dialog's button callbacks as one function type whose behaviour is picked by an
 * integer id. Share and search hand off directly to the dialog's action listener. The remaining
 * branch reads the controller's current screenshot state. Only when that state holds an image does
 * it store the share setting as false and log an event with the image's page. In every case it
 * then sets the state to Hidden.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2

import com.yandex.browser.preferences.PreferencesManager
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotUiData

// Click actions of the dialog: 0 shares, 1 searches, any other id turns the screenshot share off and hides it.
class ScreenshotShareDialogV2Action(dialog: ScreenshotShareDialogV2, classId: Int) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                dialog.actionListener.onShare()
            }
            1 -> {
                dialog.actionListener.onSearch()
            }
            else -> {
                var imageData: ScreenshotUiData.Image? = null
                val controller = dialog.actionListener.controller
                val imageDataState = controller.data
                val screenshotUiData = imageDataState.value
                // Any other state, such as one already Hidden, skips the preference write and the
                // analytics event.
                if (screenshotUiData is ScreenshotUiData.Image) {
                    imageData = screenshotUiData
                }
                if ((imageData != null)) {
                    (controller.preferences.alertDialogBuilder as PreferencesManager).screenshotShareEnabled.store(false)
                    controller.analytics.reporter.logEvent("IMAGE_SEARCH_SCREENSHOT_NEVER_SHOW", "url", imageData.webpage)
                }

                imageDataState.value = ScreenshotUiData.Hidden
            }
        }
    }
    val dialog: ScreenshotShareDialogV2 = dialog
    val classId: Int = classId
}
