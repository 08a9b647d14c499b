/*
 * Runs one of several click actions on an untyped target object, choosing the action by the
 * integer classId given at construction. Each branch casts the target to the one type it expects,
 * so a mismatched target and classId fails with a ClassCastException only when the view is
 * clicked. A classId with no branch makes the click do nothing.
 */
package com.yandex.bubbles

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import com.evraro.cookies.get
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div2.DivAction.MenuItem as DivActionMenuItem
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.imagesearch.crop.ScannerCropViewController
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.imagesearch.uistates.CameraPermissionState
import com.yandex.imagesearch.uistates.ErrorState
import com.yandex.iot.qr.ui.manual.ManualSlab
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.music.view.MusicBarSwitch
import com.yandex.onboarding.PopupReset
import com.yandex.passport.internal.ui.domik.DomikActivity
import io.ktor.http.openSettings
import javax.inject.Provider

class PopupBubbleClickListener(val target: Any, val classId: Int) : View.OnClickListener {

    // Each classId selects the click action performed on the target object.
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (classId) {
            // The target is a Provider, so get() is called on every click instead of the listener
            // holding the controller itself.
            2 -> ((target as Provider<*>).get() as YazekaSuggestVoiceInputController).startRecognition()
            4 -> (target as YazekaOmniboxAttachmentsCustomFeature).showAttachmentsPopup()
            // The controllers property holds a function value; it is invoked and its result is
            // discarded.
            8 -> ((target as MusicBarSwitch).controllers as () -> Any?).invoke()
            11 -> {
                val reset = target as PopupReset
                // The menu is anchored to the clicked view, with 83 passed as the PopupMenu
                // gravity argument.
                val menu = PopupMenu(view.context, view, 83)
                val resets = reset.resets as QrStreamController?
                if (resets != null) {
                    val bindingContext = resets.mQrRecognizerFactory as BindingContext
                    val divView = bindingContext.divView
                    val expressionResolver = bindingContext.expressionResolver
                    val popupMenu = menu.menu
                    for (item in resets.mCameraIsOpen as List<DivActionMenuItem>) {
                        // The size is read before add, so it equals this item's zero-based
                        // position: the first item gets 0 and the second gets 1. Each listener
                        // captures its own index.
                        val itemIndex = popupMenu.size()
                        val title = item.text.evaluate(expressionResolver)
                        val divActionBinder = resets.mQrResultAdapter as DivActionBinder
                        popupMenu.add(title).setOnMenuItemClickListener {
                            divActionBinder.handleMenuItemClick(divView, item, expressionResolver, itemIndex)
                            // Returning true marks the menu click as consumed.
                            true
                        }
                    }
                }
                menu.show()
            }
            15 -> (target as FeedbackImagePreviewController).showImagePreview(null, false)
            19 -> {
                val controller = target as ScannerCropViewController
                val imageSearchResult = controller.imageSearchResult
                // The result object is filled in place before it is handed on; if delegate is
                // null, finish is skipped and the filled result is not delivered.
                imageSearchResult.imageUrl = controller.imageUri.toString()
                imageSearchResult.cameraMode = "document"
                imageSearchResult.scanArea = controller.cropView.scanArea
                controller.fragment.delegate?.finish(imageSearchResult)
            }
            20 -> {
                val state = target as CameraPermissionState
                val activity = state.mActivity
                val showCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.CAMERA"
                )
                val showStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // Settings open only when neither the camera nor the storage permission has a
                // rationale to show; if either one does, the permission request is made again
                // instead.
                if (!showCameraRationale && !showStorageRationale) {
                    openSettings(activity)
                } else {
                    state.requestPermissions()
                }
            }
            22 -> (target as ErrorState).mOnRetryListener.run()
            // Sends QrWish.Back through the slab's wishSource.
            23 -> (target as ManualSlab).wishSource.wish(QrWish.Back)
            // Kinds 0, 1, 3, 5-7, 9, 10, 12-14, 16-18, 21 and 24-28 and the others are created by no
            // file: cut.
        }
    }
}
