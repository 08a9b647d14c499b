/*
 * Routes dialog dismissals by classId to teardown for the object passed as target, cast to the
 * type that kind expects. Kinds drop references to the closed dialog or sheet, remove listeners,
 * finish a proxy activity or report a picked result. Any unmatched id runs target as a Runnable,
 * and a null target then does nothing.
 */
package com.yandex.browser.assertionui

import com.yandex.onboarding.view.`BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`
import android.app.Activity
import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.yandex.browser.lib.attachments.system.delegate.AttachmentsPermissionProxyActivity
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.favorites.edit.dialog.EditBookmarkBottomSheetDialog
import com.yandex.onboarding.view.BottomSheetPopupViewControllerFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelBottomSheet
import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetController
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotUiData
import ru.yandex.searchplugin.smartcamera.screenshotshare.SmartCameraScreenshotShareController
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog

class AssertionDialogDismissListener(@JvmField val target: Any?, @JvmField val classId: Int) :
        DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (classId) {
            // Assertion dialog: hands the closing to dismissHandler.
            0 -> (target as AssertionDialog).dismissHandler()
            1 -> (target as NetworkRequest).destroy()
            // Kind 2 (the accessory sheet search hide, through DiskLruCache.Editor's private closed)
            // was cut: no file creates it.
            3 -> {
                val activity: Activity = target as AttachmentsPermissionProxyActivity
                // The proxy activity finishes with result code 0.
                activity.setResult(0)
                activity.finish()
            }
            4 -> (target as PortalLoginLauncher).progressDialog = null
            // Kind 5 (CameraCaptureFlowDispatcher$context$1, in no file) was cut: no file creates it.
            6 -> {
                val controller = (target as EditBookmarkBottomSheetDialog).controller
                controller.orientationController.removeOrientationChangeListener(controller.orinetationObserver)
            }
            // Kind 7 (the feedback form's teardown; DarkThemeImpl$$ExternalSyntheticLambda0 and
            // SyncManagerImpl$1 are in no file) was cut: no file creates it.
            8 -> {
                val popupController = target as `BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`
                (popupController.listener.mPreferences as CommonPopupFactoryImpl.CommonPopup).onDismiss()
                popupController.bottomSheetDialog = null
            }
            9 -> {
                val sheet = target as ChooseAliceModelBottomSheet
                val pickedModelTypeId = sheet.pickedModelTypeId
                // The picked id, possibly null, is posted as chosen_model under the choose_model
                // request key, and the pick is then cleared.
                val result = bundleOf(Pair("chosen_model", pickedModelTypeId))
                sheet.parentFragmentManager.setFragmentResult("choose_model", result)
                sheet.pickedModelTypeId = null
            }
            10 -> {
                val controller = target as AttachImageBottomSheetController
                controller.takePictureFileUri = null
                controller.bottomSheet = null
            }
            11 -> {
                val controller = target as SmartCameraScreenshotShareController
                val dialog = di as ScreenshotShareDialog
                // Acts only when the dismissed dialog is the controller's current one, so a stale
                // dialog closing cannot reset a newer one.
                if (controller.dialog == dialog) {
                    // Removing the listener first keeps this handler from running again for the
                    // same dialog.
                    dialog.setOnDismissListener(null)
                    controller.dialog = null
                    val dialogScope = controller.dialogScope
                    // The dialog's coroutine scope is cancelled only while it is still active; the
                    // screenshot state then becomes Hidden.
                    if (dialogScope != null && dialogScope.isActive) {
                        dialogScope.cancel(null)
                    }
                    controller.data.value = ScreenshotUiData.Hidden
                }
            }
            else -> {
                val runnable = target as Runnable?
                runnable?.run()
            }
        }
    }
}
