/*
 * Runs one of many unrelated actions through a bound, zero-argument callable reference, picked by
 * the integer classId given at construction. Each call to invoke casts the bound receiver to the
 * type its branch expects. A classId paired with a receiver of another type therefore fails with a
 * ClassCastException only when the reference is invoked. Most branches return Unit after acting on
 * the receiver. A few compute a value instead: crop bounds as a RectF, or the current tracking
 * selection. Apart from classId, the class keeps no state, and each branch works on whatever its
 * receiver reaches.
 */
package com.yandex.smartcamera.homework

import android.graphics.RectF
import android.util.Size
import androidx.core.os.inverted
import com.yandex.xplat.common.Log
import com.galraro.logging.KLog
import com.yandex.pay.base.api.YPay
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel
import com.yandex.quark.speechmode.internal.audio.SpeechModeVolumeObserver
import com.yandex.quark.utils.Disposable
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicRequester
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicResult
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import com.yandex.quasar.ble.connection.config.BleGattConfigProvider
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.crop.CropViewController
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraViewImpl
import com.yandex.smartcamera.docscanner.impl.image_scan.DocScannerImageScanContainer
import com.yandex.smartcamera.homework.tracking.SelectionBootstrapper
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.webview.WebViewResultsLoader
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.yazeka.R
import org.chromium.base.MultiFunctionAdapter
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference; [classId] selects which member of the bound receiver is run.
 */
public class HomeworkModeFacadeFunction(
    arity: Int,
    obj: Any?,
    declaringClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int,
) : FunctionReferenceImpl(arity, obj, declaringClass, name, signature, flags), () -> Any? {
    /**
     * Chooses the branch by classId, and ids outside 0..28 fall to the else branch. Several ids
     * run identical code (1 and 3 to 8, 11 and 12, 16 to 18), so editing one branch leaves its
     * twins unchanged.
     */
    public override fun invoke(): Any? {
        return when (classId) {
            // Computes the on-screen area the crop frame may occupy. It is inset by the crop
            // padding on the left and right, starts below the logo view, and ends above the
            // minimal bottom-sheet height. Example: padding 16, tracking view width 1080, camera
            // view height 1920 and minimal sheet height 300 give left 16, top at the logo bottom,
            // right 1064 and bottom 1620.
            0 -> {
                val callback = receiver as CropModeCallback
                val bounds = RectF()
                val facade = callback.facade
                val activity = facade.activity
                bounds.left = activity.resources.getDimension(R.dimen.smartcamera_crop_horizontal_padding)
                // The cast requires the facade's common dependencies to be CommonDependenciesImpl,
                // and any other implementation throws here.
                val controller =
                    (facade.commonDependencies as RealtimeDetectionModeController.CommonDependenciesImpl).controller
                bounds.top = controller.externalControlsFacade.cameraUiFacade.logoView.bottom.toFloat()
                bounds.right = (facade.trackingView as TrackingResultsView).width -
                    activity.resources.getDimension(R.dimen.smartcamera_crop_horizontal_padding)
                val cameraController = controller.cameraController
                val cameraView = cameraController.cameraView
                val width = cameraView.width
                val height = cameraView.height
                // Size is built only to read the camera view height back, so the bottom is the
                // camera height minus the minimal sheet height, e.g. 1920 − 300 = 1620.
                bounds.bottom = Size(width, height).height -
                    activity.resources.getDimension(R.dimen.smartcamera_crop_mode_bottom_sheet_minimal_height)
                bounds
            }
            1 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            // Reports the select-other tap to analytics first, then either expands the bank list
            // or moves the payment state to Error, depending on the current state.
            2 -> {
                val viewModel = receiver as SbpViewModel
                val sbpPaymentState = viewModel.sbpPaymentState
                val eventReporter = viewModel.eventReporter
                val bankNames = SbpViewModel.toListScheme(viewModel.bankApps)
                var selectedBankInList = viewModel.selectedBankInList
                // A null selection is replaced so that the description text and the selected_bank
                // payload field are always built from a non-null string.
                if (selectedBankInList == null) {
                    selectedBankInList = ""
                }
                // Joins the first fixed literal, the bank names separated by ", ", the second
                // fixed literal and the selected bank, in that order. Banks A and B with selection
                // B give the first literal, then "A, B", then the second literal, then "B".
                val description =
                    "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0443 \u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u043e\u0439: " +
                        bankNames.joinToString(", ") +
                        "; \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0431\u0430\u043d\u043a: " +
                        selectedBankInList
                // The payload has three keys: bank_list holds one string item per bank name in
                // list order, selected_bank holds the selection, and description holds the joined
                // text. LinkedHashMap keeps the keys in insertion order.
                val map = LinkedHashMap<String, JSONItem>()
                val bankListItem = ArrayJSONItem()
                for (bankName in bankNames) {
                    bankListItem.add(StringJSONItem(bankName))
                }
                map["bank_list"] = bankListItem
                map["selected_bank"] = StringJSONItem(selectedBankInList)
                map["description"] = StringJSONItem(description)
                val builder = ValueMapBuilder(map)
                val eventIdProvider = EventusRegistry.eventIdProvider
                // The shared counter is incremented before use, and the event id is the current
                // time in milliseconds plus the new count. Example: time 1000 with counter 4 sets
                // the counter to 5 and the id to 1005.
                eventIdProvider.value = eventIdProvider.value + 1
                builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                builder.setEventName("sbp_installed_bank_list-select_other-tapped")
                val event = EventusEvent("sbp_installed_bank_list-select_other-tapped", builder)
                (eventReporter as Analytics).reportEvent(event)
                // The full list is shown only when the state is BankList with showMoreButton set.
                // A null state, any other state, or a BankList without the button instead logs an
                // error and replaces the state with an Error wrapping the same message.
                val bankList = sbpPaymentState.value as? SbpViewModel.SbpPaymentState.BankList
                if (bankList != null && bankList.showMoreButton) {
                    viewModel.showFullNspkList()
                } else {
                    Log.error("Show full nspk list in wrong state")
                    val error = YPay.internal("Show full nspk list in wrong state")
                    sbpPaymentState.value = SbpViewModel.SbpPaymentState.Error(error)
                }
                Unit
            }
            3 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            4 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            5 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            6 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            7 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            8 -> {
                (receiver as SharedViewModel).showConfirmDialog()
                Unit
            }
            9 -> {
                (receiver as SpeechModeVolumeObserver).updateVolumeValue()
                Unit
            }
            10 -> {
                (receiver as Disposable).dispose()
                Unit
            }
            11 -> {
                val requester = receiver as ReadBleCharacteristicRequester
                val reportResult = requester.reportResult
                val result = requester.result
                // Reports the stored result. When none was stored, it reports a failure result
                // carrying the peripheral id, no value and SOMETHING_WENT_WRONG, so the callback
                // always receives a result object.
                reportResult.invoke(
                    result ?: ReadBleCharacteristicResult(
                        requester.peripheral.id, null,
                        ReadBleCharacteristicErrorCode.SOMETHING_WENT_WRONG,
                    )
                )
                Unit
            }
            12 -> {
                val requester = receiver as ReadBleCharacteristicRequester
                val reportResult = requester.reportResult
                val result = requester.result
                // Same as branch 11: a missing result is reported as SOMETHING_WENT_WRONG for this
                // peripheral.
                reportResult.invoke(
                    result ?: ReadBleCharacteristicResult(
                        requester.peripheral.id, null,
                        ReadBleCharacteristicErrorCode.SOMETHING_WENT_WRONG,
                    )
                )
                Unit
            }
            13 -> {
                val configProvider = receiver as BleGattConfigProvider
                val reportStatus = configProvider.reportStatus
                // The enabled check comes before the call, so the status description is read and
                // concatenated only when logging is on.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "Resulting status is " + configProvider.finalStatus.description)
                }
                if (configProvider.finalStatus == BleConfigurationStatus.NONE) {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(5, null, "Error! Final status can't be NONE")
                    }
                    reportStatus.invoke(BleConfigurationStatus.SOMETHING_WENT_WRONG, configProvider.accumulatedDid)
                }
                reportStatus.invoke(configProvider.finalStatus, configProvider.accumulatedDid)
                Unit
            }
            14 -> {
                (receiver as BleGattConfigProvider).finalStatus = BleConfigurationStatus.BLE_CONNECTIVITY_ERROR
                Unit
            }
            15 -> {
                (receiver as ActiveScreenProvider).updateActiveScreen()
                Unit
            }
            16 -> {
                val conditionController = receiver as ResultsFeedbackConditionController
                val resultsData = conditionController.resultsData
                // Feedback activates only when results data is present, and a null value makes
                // this branch do nothing. The controller's bottom offset is passed through
                // unchanged.
                if (resultsData != null) {
                    conditionController.modeFeedbackController.activateFromResults(resultsData, conditionController.bottomOffset)
                }
                Unit
            }
            17 -> {
                val conditionController = receiver as ResultsFeedbackConditionController
                val resultsData = conditionController.resultsData
                // Same as branch 16: it activates feedback from the stored results only when they
                // are non-null.
                if (resultsData != null) {
                    conditionController.modeFeedbackController.activateFromResults(resultsData, conditionController.bottomOffset)
                }
                Unit
            }
            18 -> {
                val conditionController = receiver as ResultsFeedbackConditionController
                val resultsData = conditionController.resultsData
                // Same as branch 16, with the same null check on the results data.
                if (resultsData != null) {
                    conditionController.modeFeedbackController.activateFromResults(resultsData, conditionController.bottomOffset)
                }
                Unit
            }
            19 -> {
                (receiver as CropViewController).onDeactivated()
                Unit
            }
            20 -> {
                val hintController = receiver as DocScannerCameraViewImpl.DocScannerContextualHintController
                // The wasPulsed flag limits the pulse to once per hint controller. The flag is set
                // even when the capture button controller is null, so a later call never retries
                // the pulse.
                if (!hintController.wasPulsed) {
                    val captureButtonController =
                        (hintController.realtimeOcrButton as DefaultHorizontalTabsTouchEvents).dictViewProvider as SmartCameraCaptureButtonController?
                    captureButtonController?.pulse()
                    hintController.wasPulsed = true
                }
                Unit
            }
            21 -> {
                DocScannerImageScanContainer.startScanningAnimation(receiver as DocScannerImageScanContainer)
                Unit
            }
            22 -> {
                (receiver as HomeworkDetectionResultLoader).resetState()
                Unit
            }
            23 -> {
                // Returns the union of the image boxes of all selected objects, in image
                // coordinates. RectF.union makes an empty rect adopt the first box, so boxes
                // (10,10,50,50) and (40,20,90,60) give (10,10,90,60). Every selected item must be
                // an OcrSelectedObject.
                val trackingResultsController = (receiver as CropModeCallback).facade.trackingResultsController
                var bounds = RectF()
                for (selected in trackingResultsController.selection) {
                    bounds.union((selected as OcrSelectedObject).detectedObject.imageBox.toRectF())
                }
                if (bounds.isEmpty()) {
                    // Nothing selected: map the viewfinder frame back into image coordinates
                    val frameRect = trackingResultsController.viewfinderController.frameRect
                    bounds = RectF(frameRect)
                    // mapRect writes its result into bounds in place, which is why frameRect is
                    // copied first: the controller's own frame rect stays unchanged.
                    trackingResultsController.matrix().inverted().mapRect(bounds)
                }
                bounds
            }
            // Enters crop mode. It clears the crop-change flag, stops preview autoscroll, pins the
            // bottom sheet to the crop minimal height and hides the toolbar. Branch 26 later turns
            // scrolling back on and reads the flag cleared here.
            24 -> {
                val callback = receiver as CropModeCallback
                callback.wasCropChange = false
                val facade = callback.facade
                (facade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = false
                val dimension = facade.activity.resources
                    .getDimension(R.dimen.smartcamera_crop_mode_bottom_sheet_minimal_height)
                val bottomSheetResultsViewHolder = facade.bottomSheetResultsViewHolder
                bottomSheetResultsViewHolder.setMinimalStateHeight(true, dimension)
                bottomSheetResultsViewHolder.hasToolbar = false
                facade.toolbarController.setToolbarVisibility(false)
                Unit
            }
            // Leaves crop mode. It restores the preview height as the sheet's minimal height,
            // passing false as the first argument only when the sheet state equals 1. It then
            // turns the toolbar back on, aborts the result view and shows the toolbar.
            25 -> {
                val facade = (receiver as CropModeCallback).facade
                val bottomSheetResultsViewHolder = facade.bottomSheetResultsViewHolder
                val previewHeight = bottomSheetResultsViewHolder.previewHeight
                bottomSheetResultsViewHolder.setMinimalStateHeight(bottomSheetResultsViewHolder.state != 1, previewHeight)
                bottomSheetResultsViewHolder.hasToolbar = true
                facade.resultViewController.abort()
                facade.toolbarController.setToolbarVisibility(true)
                Unit
            }
            26 -> {
                val callback = receiver as CropModeCallback
                val facade = callback.facade
                (facade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = true
                // Selection is reset only if wasCropChange was set after branch 24 cleared it.
                // Without a crop change in between, the existing selection survives.
                if (callback.wasCropChange) {
                    facade.trackingResultsController.resetSelection()
                }
                Unit
            }
            27 -> {
                (receiver as SelectionBootstrapper).onDataChanged()
                Unit
            }
            // Returns the current selection as a nullable DetectedObject. Null passes through, but
            // a non-null value of another type fails the cast.
            28 -> {
                (receiver as SearchTrackingResultsController).selection.value as DetectedObject?
            }
            else -> {
                receiver as WebViewResultsLoader
                Unit
            }
        }
    }
}
