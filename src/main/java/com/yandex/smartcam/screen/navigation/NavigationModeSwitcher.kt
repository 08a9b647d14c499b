/*
 * Resolves a requested mode name through the remapper and switches the camera screen to it,
 * optionally handing over a mode action. hasMode checks the remapped name against the provider's
 * mode list. navigateToMode builds one navigation step and, when animating, passes it as the
 * callback to the current controller's reset.
 */
package com.yandex.smartcam.screen.navigation

import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.screen.mode.PostponedModeAction
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel

import dagger.Lazy

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl

class NavigationModeSwitcher(
    private val modeListViewModel: Lazy<ModeSwitcherViewModel>,
    private val modeHandler: Lazy<SmartCameraScreenModeHandler>,
    private val modesProvider: SmartCameraScreenModesProviderImpl,
    private val modeRemapper: ModeRemapper,
) {

    fun hasMode(newMode: String): Boolean {
        val remapped = modeRemapper.remapMode(newMode).name
        // The lookup uses the remapped name, so an input name counts as present when the mode it
        // remaps to is listed.
        return modesProvider.modes.firstOrNull { it.mode.id == remapped } != null
    }

    fun navigateToMode(newMode: String, modeAction: ModeAction? = null, animate: Boolean = true, openCamera: Boolean = true) {
        val remapped = modeRemapper.remapMode(newMode).name
        val navigateBlock: () -> Unit = {
            modeListViewModel.get().switchToMode(remapped, animate, openCamera)
            if (modeAction != null) {
                val modeHandler = modeHandler.get()
                // If the remapped mode is not yet current, the action is stored as postponed and a
                // switch is requested. Otherwise it goes straight to the active controller.
                if (modeHandler.currentModeControllerProvider?.mode?.id != remapped) {
                    modeHandler.postponedAction = PostponedModeAction(remapped, modeAction, animate)
                    modeHandler.modesListViewModel.switchToMode(remapped)
                } else {
                    val controller = modeHandler.currentModeControllerProvider?.controller
                    controller?.onModeAction(modeAction, animate)
                }
            }
        }

        if (animate) {
            // Reset the current mode controller first, if there is one
            val handler = modeHandler.get()
            val currentModeControllerProvider = handler.currentModeControllerProvider
            if (currentModeControllerProvider != null) {
                // Navigation is passed as reset's callback instead of being called directly here.
                currentModeControllerProvider.controller.reset { navigateBlock() }
            } else {
                navigateBlock()
            }
        } else {
            navigateBlock()
        }
    }
}
