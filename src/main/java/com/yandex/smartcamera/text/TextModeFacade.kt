package com.yandex.smartcamera.text

import android.graphics.RectF
import android.view.View
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.tracking.IDetectionTrackingSession
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.textcore.TextCoreModeFacade
import com.yandex.smartcamera.textcore.text.Reporter

class TextModeFacade : TextCoreModeFacade() {

    private val bottomSheetCallback: TextBottomSheetCallback = TextBottomSheetCallback()

    inner class TextCameraListener : TextCoreModeFacade.CameraListener(this@TextModeFacade) {
        override fun onPictureTaken(bmp: ByteArray) {
            super.onPictureTaken(bmp)
            // The flag makes the next onClose rebuild tracking state for the new picture instead
            // of only clearing the selection.
            this@TextModeFacade.bottomSheetCallback.pictureTaken = true
        }
    }

    inner class TextBottomSheetCallback : TextCoreModeFacade.TextCoreBottomSheetCallback(this@TextModeFacade) {

        var pictureTaken = false

        /**
         * Undoes what onShow set: it re-enables scrolling, hides the scalable layout and restores
         * clipping. super.onClose runs last, the reverse of onShow, which calls super first.
         */
        override fun onClose() {
            val persistentBottomSheetFacade = this@TextModeFacade

            val trackingResultsController = persistentBottomSheetFacade.trackingResultsController
            // After a capture the results are stale. They are invalidated, the tracking session is
            // refreshed and the animator restarts. Otherwise only the selection is cleared.
            if (pictureTaken) {
                trackingResultsController.invalidate()
                (persistentBottomSheetFacade.trackingController.trackerSessionRef.get() as IDetectionTrackingSession?)?.refresh()
                (persistentBottomSheetFacade.trackingView as TrackingResultsView).startAnimator()
                // Cleared so that later closes without a new picture take the reset-selection
                // path.
                pictureTaken = false
            } else {
                trackingResultsController.resetSelection()
            }
            trackingResultsController.detectionsLayer.resume()
            trackingResultsController.viewfinderController.isFrameVisible = true
            trackingResultsController.viewfinderHintController.resetHint()

            // The scale is reset before hiding, so the next onShow starts from the default scale.
            persistentBottomSheetFacade.scalableLayout.resetScale(false)
            persistentBottomSheetFacade.scalableLayout.visibility = View.GONE
            persistentBottomSheetFacade.scalableLayout.clipChildren = true
            persistentBottomSheetFacade.previewContainer.clipChildren = true

            // An empty RectF replaces any bounds set on the detections layer while the sheet was
            // open.
            trackingResultsController.detectionsLayer.setViewBoundsRect(RectF())
            (persistentBottomSheetFacade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = true
            super.onClose()
        }

        override fun onShow() {
            super.onShow()
            val persistentBottomSheetFacade = this@TextModeFacade

            (persistentBottomSheetFacade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = false
            persistentBottomSheetFacade.scalableLayout.visibility = View.VISIBLE
            // Clipping stays off on both containers while the sheet is open and is turned back on
            // in onClose.
            persistentBottomSheetFacade.scalableLayout.clipChildren = false
            persistentBottomSheetFacade.previewContainer.clipChildren = false
        }
    }

    class ReporterImpl(val logsProvider: LogsProviderImpl) : Reporter {

        override fun reportOnlineOcrStart(viewType: ViewType) {
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_START") { it.viewType = analyticsViewType }
        }

        override fun reportOnlineOcrError(throwable: Throwable) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_ERROR") { it.error = throwable }
        }

        override fun reportOnlineOcrFinish(viewType: ViewType) {
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_FINISH") { it.viewType = analyticsViewType }
        }

        override fun reportOnlineCropOcrStart() {
        }

        override fun reportOnlineCropOcrError(throwable: Throwable) {
        }

        override fun reportOnlineCropOcrFinish() {
        }

        /**
         * The block count is the list size, so an empty list reports 0.
         */
        override fun reportBlocksShown(viewType: ViewType, detectionObjects: List<DetectionObject>) {
            val numberOfBlocks = detectionObjects.size
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_SHOW") {
                it.numberOfBlocks = numberOfBlocks
                it.viewType = analyticsViewType
            }
        }

        override fun reportSelectionFinished(selectedObjects: ArrayList<String>, selectionLeft: Int, viewType: ViewType) {
            val numberOfTexts = selectedObjects.size
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_SELECT") {
                it.numberOfTexts = numberOfTexts
                it.viewType = analyticsViewType
            }
        }

        override fun reportSelectionReset(selectedObjects: ArrayList<String>, selectionLeft: Int, viewType: ViewType) {
            // A reset is reported only when selectionLeft is exactly 1. Any other value sends no
            // event.
            if (selectionLeft == 1) {
                val numberOfTexts = selectedObjects.size
                val analyticsViewType = toAnalyticsViewType(viewType)
                logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_RESET") {
                    it.numberOfTexts = numberOfTexts
                    it.viewType = analyticsViewType
                }
            }
        }

        companion object {
            /**
             * PICTURE and PICTURE_GALLERY both map to "picture", so analytics cannot tell them
             * apart. The when is exhaustive, so a new ViewType fails to compile until it is mapped
             * here.
             */
            private fun toAnalyticsViewType(viewType: ViewType): String {
                return when (viewType) {
                    ViewType.CAMERA -> "camera"
                    ViewType.PICTURE, ViewType.PICTURE_GALLERY -> "picture"
                }
            }
        }
    }
}
