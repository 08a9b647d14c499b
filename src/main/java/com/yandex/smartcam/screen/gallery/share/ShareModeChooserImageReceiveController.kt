/*
 * Routes received images: shared images open the mode chooser sheet, and every other image goes
 * straight to modeImageReceiver. For a shared image, it copies and filters the available modes and
 * places the previously active mode last. It then sets the realtime pause flag on the mode
 * handler, logs a show event and shows the sheet. The sheet's Callback later logs the hide event
 * and clears that flag. Every received image is logged at the end, whichever branch ran.
 */
package com.yandex.smartcam.screen.gallery.share

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.gallery.ImageReceiveController
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl

internal class ShareModeChooserImageReceiveController(
    private val fragmentActivity: FragmentActivity,
    internal val modeHandler: SmartCameraScreenModeHandler,
    private val modesProvider: SmartCameraScreenModesProviderImpl,
    private val initialModeProvider: SmartCameraScreenInitialModeProviderImpl,
    private val screenParamsProvider: DefaultSmartCameraScreenParamsProvider,
    internal val logger: SmartCameraScreenLogger,
    private val themeProvider: ThemeProvider,
    private val modeImageReceiver: (SearchImage) -> Unit,
) : ImageReceiveController {

    /**
     * Holds the last image that came from a share. Images from other sources never change it.
     */
    var image: SearchImage? = null
        private set

    override fun onImageReceived(image: SearchImage) {
        if (image.from == SearchImageFrom.SHARE) {
            this.image = image


            val fm = fragmentActivity.supportFragmentManager


            // Asks to remove any chooser still attached under the same tag before a new one can be
            // shown.
            fm.findFragmentByTag(TAG)?.let { previousFragment ->
                fm.commit { remove(previousFragment) }
            }

            // Showing a DialogFragment after the state is saved would throw, so in that case the
            // sheet is skipped and the shared image is only logged.
            if (!fm.isStateSaved && !fm.isDestroyed) {
                val previousMode = initialModeProvider.initialMode
                // Each mode is copied with its own mutable icon drawable
                val modes = buildList {
                    modesProvider.modes.mapTo(this) {
                        val mode = it.mode
                        // mutate() keeps state changes on the copied drawable from reaching the
                        // original icon. Icons without a constant state are reused as they are.
                        SmartCameraScreenMode(
                            mode.id,
                            mode.name,
                            it.mode.icon.constantState?.newDrawable()?.mutate()
                                ?: it.mode.icon,
                            mode.supportsGallery,
                            mode.showMenu,
                            mode.needOnboarding,
                            mode.viewfinderConfig,
                            mode.accessibilityCaptureClickAction,
                            mode.showLogo,
                            mode.showToolbarShadow,
                            mode.showInModesList,
                            mode.promoAllowed,
                            mode.showName,
                            mode.postponeActivation,
                            mode.supportsMultimodal,
                        )
                    }
                }.filter { it.supportsGallery && it.showInModesList }
                    .sortedWith(compareBy { it.id == previousMode.id })
                // The sort key is false for every mode except the previous one, and false sorts
                // first. The sort is stable, so [A, B, C] with previous mode B becomes [A, C, B],
                // giving index 2. If the previous mode was filtered out, indexOfFirst returns -1,
                // which equals NO_POSITION, and position 0 is used.
                val activeModePos = modes.indexOfFirst { it.id == previousMode.id }.takeIf { it != RecyclerView.NO_POSITION } ?: 0
                val sheet = ModeChooserBottomSheet().apply {
                    uri = image.uri
                    this.modes = modes
                    activeModePosition = activeModePos
                    themeProvider = this@ShareModeChooserImageReceiveController.themeProvider
                    callback = ModeChooserBottomSheet.Callback(
                        this@ShareModeChooserImageReceiveController,
                        modes,
                        previousMode,
                        this,
                        image,
                    )
                    enableModeAccessibilityDescriptions = screenParamsProvider.enableModeAccessibilityDescriptions
                }

                // The flag is true only when no mode controller currently exists. The sheet's
                // dismiss callback sets it back to false.
                if (modeHandler.currentModeControllerProvider?.controller == null) {
                    modeHandler.postponedPauseRealtime = true
                } else {
                    modeHandler.postponedPauseRealtime = false
                }

                val modeIds = modes.map { it.id }
                // The ids are logged in the same order as the sheet displays them.
                logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_SHARE_BLIND_SHOW") {
                    mapOf(
                        "modes" to modeIds,
                        "active_mode" to previousMode.id,
                    )
                }

                // Shown under TAG, so the next shared image can find this sheet and remove it.
                sheet.show(fm, TAG)
            }

        } else {
            modeImageReceiver(image)
        }


        // Runs for shared and non-shared images alike, even when the sheet was skipped.
        logger.logImageReceived(image)
    }
}

private const val TAG = "SmartCameraShareModeChooser"
