/*
 * Runs cleanup when a dialog is dismissed; classId decides both what target is and what is done to
 * it. Most cases remove listeners or observers, clear references held by the dialog's owner, or
 * finish a flow. The default case runs target as a Runnable when it is not null. A classId that
 * does not match the target's type fails at the cast.
 */
package com.yandex.browser.assertionui


import com.yandex.feedback.snackbar.`FeedbackSnackbarManager$SnackbarWrapper`
import com.yandex.onboarding.view.`BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`
import android.app.Activity
import android.content.DialogInterface
import androidx.core.os.bundleOf
import coil.disk.DiskLruCache
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.lib.attachments.system.delegate.AttachmentsPermissionProxyActivity
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.offline.`OfflinePageSaver$$ExternalSyntheticLambda0`
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.sync.`SyncManagerImpl$1`
import com.yandex.browser.theme.dark.`DarkThemeImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.camera.`CameraCaptureFlowDispatcher$context$1`
import com.yandex.favorites.edit.dialog.EditBookmarkBottomSheetDialog
import com.yandex.feedback.dialog.FeedbackFormBottomSheetDialog
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedback.dialog.FeedbackOrientationLocker
import com.yandex.feedback.dialog.navigation.FeedbackScreen
import com.yandex.feedback.snackbar.FeedbackSnackbarManager
import com.yandex.onboarding.view.BottomSheetPopupViewControllerFactory
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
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
            // Passes the dismissal to AssertionDialog.dismissHandler, which needs the zza wrapper
            // and the views in that dialog's fields.
            0 -> (target as AssertionDialog).dismissHandler()
            1 -> (target as NetworkRequest).destroy()
            2 -> {
                val editor = target as DiskLruCache.Editor
                PassmanReportManager.logAccessorySheetEvent("my_data_hide_search", "password", null)
                editor.closed = false
            }
            3 -> {
                val activity: Activity = target as AttachmentsPermissionProxyActivity
                // 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result before the
                // proxy activity finishes.
                activity.setResult(0)
                activity.finish()
            }
            4 -> (target as PortalLoginLauncher).progressDialog = null
            5 -> (target as `CameraCaptureFlowDispatcher$context$1`).invoke()
            6 -> {
                val controller = (target as EditBookmarkBottomSheetDialog).controller
                // Removes the bookmark sheet controller's orinetationObserver from its orientation
                // controller, so it gets no further orientation changes.
                controller.orientationController.removeOrientationChangeListener(controller.orinetationObserver)
            }
            // Feedback form teardown, in order: log the close event, empty the route backstack,
            // destroy and clear the screen host's current screen, and stop dark theme updates.
            // Then undo orientation locking, dismiss a local snackbar, detach the keyboard
            // listener and cancel the background scope.
            7 -> {
                val dialog = target as FeedbackFormBottomSheetDialog
                ReportManager.getReporter("main").logEvent("feedback_form_closed")
                val navigationController = dialog.navigationController
                navigationController._routeBackstack.update { emptyList() }
                val screenHost = navigationController.feedbackScreenHost
                val currentScreen = screenHost.text as FeedbackScreen?
                currentScreen?.destroy()
                screenHost.text = null
                val formController = dialog.formController
                (formController.dialogInfo as DarkThemeStateControllerImpl)
                        .removeObserver(formController.dialogUpdateObserver as `DarkThemeImpl$$ExternalSyntheticLambda0`)
                // On tablets the orientation is left as it is. On other devices it is unlocked
                // with unlock(41), and the pause lock is restored when shouldRestorePauseLock is
                // set.
                val orientationLocker = (formController.dialogsStorageV2 as Optional<*>).value
                if (orientationLocker != null) {
                    val locker = orientationLocker as FeedbackOrientationLocker
                    val orientationController = locker.orientationController
                    if (!locker.isTablet) {
                        orientationController.unlock(41)
                        if (locker.shouldRestorePauseLock) {
                            orientationController.pauseLock()
                        }
                    }
                }
                val snackbarWrapper = (formController.infoLoadedCallbacks as `SyncManagerImpl$1`).`val$account`
                        as `FeedbackSnackbarManager$SnackbarWrapper`?
                if (snackbarWrapper != null) {
                    val snackbar = snackbarWrapper.snackbar
                    // A global snackbar stays visible; only one that is not global is dismissed
                    // along with the form.
                    if (!snackbarWrapper.isGlobal) {
                        snackbar.dismiss()
                    }
                }
                // The keyboard listener is removed before the CoroutineScope held as
                // backgroundDispatcher is cancelled. Cancelling the scope also cancels its child
                // jobs.
                val stateController = formController.dialogInfoStub as FeedbackFormStateController
                val keyboardController = stateController.keyboardController as KeyboardController
                val keyboardListener = stateController.keyboardListener as `OfflinePageSaver$$ExternalSyntheticLambda0`
                (keyboardController as BrowserKeyboardController).removeListener(keyboardListener)
                (formController.backgroundDispatcher as CoroutineScope).cancel(null)
            }
            8 -> {
                // Notifies the CommonPopup of the dismissal and drops the popup controller's
                // bottom sheet reference.
                val popupController = target as `BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`
                (popupController.listener.mPreferences as CommonPopupFactoryImpl.CommonPopup).onDismiss()
                popupController.bottomSheetDialog = null
            }
            9 -> {
                val sheet = target as ChooseAliceModelBottomSheet
                val pickedModelTypeId = sheet.pickedModelTypeId
                // The picked id, which may be null, is sent under "chosen_model" with
                // "choose_model" and then cleared, so a later dismissal without a new pick sends
                // null.
                val result = bundleOf(Pair("chosen_model", pickedModelTypeId))
                sheet.parentFragmentManager.setFragmentResult(result, "choose_model")
                sheet.pickedModelTypeId = null
            }
            10 -> {
                val controller = target as AttachImageBottomSheetController
                // Both the pending picture URI and the sheet reference are cleared.
                controller.takePictureFileUri = null
                controller.bottomSheet = null
            }
            11 -> {
                val controller = target as SmartCameraScreenshotShareController
                val dialog = di as ScreenshotShareDialog
                // Dismissal of any dialog other than the controller's current one is ignored. For
                // the current one, the listener is removed from it, the controller's reference is
                // cleared, and the scope is cancelled only if it is active. The data flow is then
                // set to ScreenshotUiData.Hidden.
                if (controller.dialog == dialog) {
                    dialog.setOnDismissListener(null)
                    controller.dialog = null
                    val dialogScope = controller.dialogScope
                    if (dialogScope != null && dialogScope.isActive) {
                        dialogScope.cancel(null)
                    }
                    controller.data.value = ScreenshotUiData.Hidden
                }
            }
            else -> {
                // Any other classId treats target as an optional Runnable, and a null target does
                // nothing.
                val runnable = target as Runnable?
                runnable?.run()
            }
        }
    }
}
