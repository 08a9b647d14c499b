/*
 * Shows and hides the smart camera screen's controls and swaps the list of modes shown in the
 * switcher. The controls are the camera buttons, gallery, mode switcher, capture button, toolbar,
 * menu and logo. toggleCommonControlsVisibility fans out to the camera-control, toolbar and menu
 * toggles and sets the logo directly. The switcher's visibility combines two flags held here,
 * bottomPanelHidden and onlyCaptureEnabled. It stays hidden while either flag is set, whichever
 * toggle ran last.
 */
package com.yandex.smartcam.screen

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.iot.qr.core.showHideWithFade
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.screen.gallery.GalleryUiController
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator
import com.yandex.yazeka.R

class CameraUiFacadeImplV2(
    private val viewHolder: SmartCameraScreenViewHolder,
    private val logParamsProvider: DefaultSmartCameraLogParamsProvider,
    private val modeListViewModel: ModeSwitcherViewModel,
    private val toolbarController: ToolbarController,
    private val menuController: MenuControllerImpl,
    private val cameraPermissionController: SmartCameraCameraPermissionController,
    private val activeModeIndicator: SmartCameraActiveModeIndicator,
    private val cameraControlsProvider: SmartCameraScreenControlsProviderImpl,
    private val galleryUiController: GalleryUiController
) {
    private val captureButton by lazy { viewHolder.rootView.findViewById<View>(R.id.smartcamera_capture_button) }
    private val bottomShadow by lazy { viewHolder.rootView.findViewById<View>(R.id.smartcamera_screen_v2_bottom_shadow) }

    /**
     * Both flags start false, so neither hides the switcher until a toggle sets it.
     */
    private var bottomPanelHidden = false
    private var onlyCaptureEnabled = false

    /**
     * This is the distance in pixels from the controls container's top to the root's bottom.
     * Before layout, both values are zero, so it reads 0.
     */
    val controlsHeight: Int
        get() = viewHolder.rootView.height - viewHolder.controlsContainer.top

    val logoView: View
        get() = viewHolder.logoView

    val overlayContainer: ViewGroup
        get() = viewHolder.overlayContainerView

    val requestId: String
        get() = logParamsProvider.sessionId

    fun toggleCameraControls(visible: Boolean) {
        cameraControlsProvider.switchCameraButtonView.setInvisible(!visible)
        cameraControlsProvider.flashButtonView.setInvisible(!visible)
        cameraControlsProvider.zoomButtonView.setInvisible(!visible)
        cameraControlsProvider.multimodalButtonView.setInvisible(!visible)

        galleryUiController.setVisible(visible)
        toggleModeSwitcherAndCloud(visible)
        
        // The permission prompt is touched only when showing controls or once its layout is
        // inflated, so hiding does nothing before it exists. It is shown only while camera
        // permission is missing.
        with(cameraPermissionController.requestPermissionUiController) {
            if (visible || isRequestPermissionLayoutInflated) {
                setVisible(visible && !cameraPermissionController.cameraPermission.hasPermission())
                buttonListener = {
                    cameraPermissionController.tryRequestPermissionOrSettings()
                }
            }
        }
    }

    fun toggleCommonControlsVisibility(visible: Boolean) {
        toggleCameraControls(visible)
        toggleToolbarVisibility(visible)
        toggleMenuVisibility(visible)
        viewHolder.logoView.isVisible = visible
    }

    /**
     * The logo fades only when the active mode asks for one. Otherwise it is left unchanged.
     */
    fun toggleLogoVisibility(visible: Boolean) {
        if (modeListViewModel.currentActiveMode?.showLogo == true) {
            viewHolder.logoView.showHideWithFade(visible)
        }
    }

    fun toggleMenuVisibility(visible: Boolean) {
        menuController.isEnabled = visible
    }

    fun toggleModeSwitcherAndCloud(visible: Boolean) {
        bottomPanelHidden = !visible
        viewHolder.switcherRecyclerView.isInvisible = bottomPanelHidden || onlyCaptureEnabled
        activeModeIndicator.setInvisible(!visible)
        captureButton.isInvisible = !visible
        bottomShadow.isInvisible = !visible
    }

    fun toggleOnlyActiveModeVisible(onlyActiveVisible: Boolean) {
        // Returning early stops repeated calls with the same value from rebuilding the list.
        if (modeListViewModel.onlyActiveVisible == onlyActiveVisible) {
            return
        }
        // With no active mode, nothing changes, not even onlyActiveVisible.
        val currentActiveMode = modeListViewModel.currentActiveMode ?: return
        val id = currentActiveMode.id
        modeListViewModel.onlyActiveVisible = onlyActiveVisible
        val modesToShow = if (onlyActiveVisible) {
            listOf(currentActiveMode)
        } else {
            // When restoring the full list, the hidden list is chosen if it holds the active
            // mode's id, so the active mode stays shown. For example, if the active id is in
            // hiddenModes, then hiddenModes is shown.
            val isActiveModeHidden = modeListViewModel.hiddenModes.map { it.id }.contains(id)
            if (isActiveModeHidden) {
                modeListViewModel.hiddenModes
            } else {
                modeListViewModel.visibleModes
            }
        }

        modeListViewModel.switchModesList(id, modesToShow)
    }

    fun toggleOnlyCaptureMode(onlyCaptureEnabled: Boolean) {
        this.onlyCaptureEnabled = onlyCaptureEnabled
        // The stored flag is combined with bottomPanelHidden, so clearing capture-only mode cannot
        // show a switcher that the bottom panel hid.
        viewHolder.switcherRecyclerView.isInvisible = bottomPanelHidden || this.onlyCaptureEnabled
    }

    fun toggleToolbarVisibility(visible: Boolean) {
        toolbarController.setToolbarVisibility(visible)
        // The toolbar shadow fades only for modes with showToolbarShadow. The toolbar itself is
        // always toggled.
        if (modeListViewModel.currentActiveMode?.showToolbarShadow == true) {
            viewHolder.toolbarShadowView.showHideWithFade(visible)
        }
    }
}
