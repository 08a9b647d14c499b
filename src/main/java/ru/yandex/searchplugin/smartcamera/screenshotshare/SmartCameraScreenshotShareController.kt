/*
 * Turns screenshot UI state into a share dialog on screen. From construction, a state flow that
 * starts at Initial is collected on the activity's UI scope. Every later value first dismisses the
 * dialog held at that moment. An Image value then builds and shows a new dialog, and any other
 * value leaves none. The dialog design is picked from a feature flag on each emission, and the
 * show listener gets the controller, the dialog and the emitted state.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

import androidx.appcompat.app.AppCompatDialog
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.webapi.passport.PassportApiFactory
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.ioc.ActivityCallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.yandex.searchplugin.smartcamera.ThemeProviderImpl
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialogV1
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareDialogV2
import ru.yandex.videoplayer.multiplatform.utils.Signal

class SmartCameraScreenshotShareController(
    val activity: YandexBrowserMainActivity,
    val uiScope: ActivityCoroutineScope,
    val smartCameraIntentBuilder: com.yandex.yatagan.Lazy<Any>,
    val themeProvider: ThemeProviderImpl,
    val screenshotImageLoader: PassportApiFactory,
    val actionResolver: ScreenshotShareActionResolver,
    val dialogFactory: Signal,
    val orientationProvider: DoubleCheck,
    val intentLauncher: DoubleCheck,
    val activityCallbackDispatcher: ActivityCallbackDispatcher,
    val analytics: ScreenshotShareAnalytics,
    val preferences: AlertDialogBuilder,
) {
    /**
     * Being a StateFlow, setting a value equal to the current one emits nothing, so an unchanged
     * state does not rebuild the dialog.
     */
    val data = MutableStateFlow<ScreenshotUiData>(ScreenshotUiData.Initial)
    var loadScreenshotJob: Job? = null
    /**
     * Holds the dialog made for the latest non-Initial state, or null when that state was not an
     * Image.
     */
    var dialog: AppCompatDialog? = null
    var dialogScope: CoroutineScope? = null

    init {
        // Skipping Initial means the starting value neither dismisses nor creates anything, and
        // collection lasts only as long as uiScope.
        data.filterNot { it is ScreenshotUiData.Initial }
            .onEach {
                // Dismissing first keeps at most one dialog from this controller open; two Image
                // states in a row close the first before the second is shown.
                dialog?.dismiss()
                dialog = when (it) {
                    is ScreenshotUiData.Image -> {
                        // The V2 design needs the dark theme holder; V1 takes only the activity
                        // and the action listener.
                        val listener = `SmartCameraScreenshotShareController$ActionListener`(this@SmartCameraScreenshotShareController)
                        val screenshotDialog: ScreenshotShareDialog =
                            if (Features.SMART_CAMERA_SCREENSHOT_SHARE_DESIGN_V2.isEnabled()) {
                                ScreenshotShareDialogV2(activity, dialogFactory.listeners as DarkTheme, listener)
                            } else {
                                ScreenshotShareDialogV1(activity, listener)
                            }
                        (screenshotDialog as AppCompatDialog).apply {
                            // The listener is set before show() so it is in place when the dialog
                            // appears.
                            setOnShowListener(
                                SmartCameraScreenshotShareControllerOnShowListener(
                                    this@SmartCameraScreenshotShareController,
                                    screenshotDialog,
                                    it
                                )
                            )
                            show()
                        }
                    }

                    else -> null
                }
            }.launchIn(uiScope)
    }
}
