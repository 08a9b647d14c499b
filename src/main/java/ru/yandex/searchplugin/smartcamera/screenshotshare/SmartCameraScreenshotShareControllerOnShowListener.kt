/*
 * Sets up a screenshot share dialog each time it is shown. On show it applies the current theme,
 * cancels the previous dialog's scope and opens a fresh supervisor scope under uiScope. In that
 * scope it follows device orientation, activity resumed state and dark theme changes. It then
 * fills the dialog with the bitmap, a search label and a UI config picked from the action id, and
 * logs an analytics event with the page URL. The new scope is stored in the controller's
 * dialogScope so the next show can cancel it.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

import android.content.DialogInterface
import com.yandex.smartcam.darkThemeState
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog

class SmartCameraScreenshotShareControllerOnShowListener(
    private val controller: SmartCameraScreenshotShareController,
    private val screenshotDialog: ScreenshotShareDialog,
    private val image: ScreenshotUiData.Image
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        controller.run {
            screenshotDialog.updateTheme(themeProvider)
            // Cancelling the earlier scope closes its callback flows, whose awaitClose blocks
            // remove their listeners, so listeners from a previous dialog do not pile up.
            dialogScope?.run {
                if (isActive) cancel()
            }

            // Each shown dialog gets its own child scope of the UI scope.
            val parentScope = uiScope
            // A SupervisorJob child of uiScope's Job: cancelling uiScope also stops these
            // collectors, while a failure in one collector does not cancel the others.
            val dialogJob = SupervisorJob(parentScope.coroutineContext[Job])
            val scope = CoroutineScope(parentScope.coroutineContext + dialogJob)
            val orientationFlowProvider = orientationProvider.get() as OrientationFlowProviderImpl
            // The listener is registered when collection starts and removed in awaitClose when the
            // scope is cancelled; distinctUntilChanged drops repeats, so the same orientation
            // reported twice runs the layout change once, on the controller's current dialog.
            callbackFlow<Int> {
                val listener: (Int) -> Unit = { trySend(it) }
                orientationFlowProvider.addListener(listener)
                awaitClose { orientationFlowProvider.removeListener(listener) }
            }.distinctUntilChanged()
                .onEach { orientation -> (dialog as? ScreenshotShareDialog)?.updateOrientation(orientation) }
                .launchIn(scope)
            // Once the activity reports it is no longer resumed, the controller's current dialog
            // is dismissed; repeated false values are dropped by distinctUntilChanged.
            callbackFlow<Boolean> {
                val listener: (Boolean) -> Unit = { trySend(it) }
                activityCallbackDispatcher.addResumedStateListener(listener)
                awaitClose { activityCallbackDispatcher.removeResumedStateListener(listener) }
            }.distinctUntilChanged()
                .onEach { resumed -> if (!resumed) dialog?.dismiss() }
                .launchIn(scope)
            themeProvider.darkThemeState()
                .onEach { screenshotDialog.updateTheme(themeProvider) }
                .launchIn(scope)

            dialogScope = scope
            // Inside with(image), image names the Image's own bitmap member, which is what setData
            // takes as its Bitmap; action ids not listed fall back to the open-in-smart-camera
            // label.
            with(image) {
                screenshotDialog.setData(
                    image,
                    when (action.actionId) {
                        ActionId.RECOGNITION -> R.string.screenshot_share_action_search_recognize_text
                        ActionId.TRANSLATION -> R.string.screenshot_share_action_search_translate_text
                        ActionId.SOLVING -> R.string.screenshot_share_action_search_find_solution
                        ActionId.SCANNER -> R.string.screenshot_share_action_search_scan_document
                        ActionId.BOOKMARK -> R.string.screenshot_share_action_search_save_bookmark
                        ActionId.BEST_PRICE ->R.string.screenshot_share_action_search_best_price
                        ActionId.SIMILAR_GOODS ->R.string.screenshot_share_action_search_similar_goods
                        ActionId.SUGGEST_LOOK ->R.string.screenshot_share_action_search_suggest_look
                        ActionId.SEARCH_BY_IMAGE ->R.string.screenshot_share_action_search_search_by_image
                        else ->R.string.screenshot_share_action_search_open_in_smartcamera
                    },
                    when (action.actionId) {
                        // Only SOLVING gets the education config; every other action id gets
                        // GOODS.
                        ActionId.SOLVING -> ScreenshotShareUiConfig.EDUCATION
                        else -> ScreenshotShareUiConfig.GOODS
                    }
                )
            }
            // Outside the with block, image is again the listener's Image, and its webpage is
            // logged as the url parameter on every show.
            analytics.reporter.logEvent("IMAGE_SEARCH_SCREENSHOT_BLIND", "url", image.webpage)
        }
    }
}
