/*
 * Bottom sheet callback for homework mode, built on the text-core callback. Closing first restores
 * tracking: it redraws results, resumes the detections layer, shows the viewfinder frame and
 * resets the hint. In mode v2 it also resets and hides the scalable preview. It then delegates to
 * the base close, deactivates a visible crop view and disables the crop button. Showing delegates
 * first and then, in mode v2, opens the scalable preview.
 */
package com.yandex.smartcamera.homework

import android.graphics.RectF
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.crop.CropButtonBehavior
import com.yandex.smartcamera.crop.CropImageView
import com.yandex.smartcamera.crop.CropViewController
import com.yandex.smartcamera.textcore.TextCoreModeFacade

class HomeworkBottomSheetCallback(
    private val facade: HomeworkModeFacade,
) : TextCoreModeFacade.TextCoreBottomSheetCallback(facade) {
    /**
     * Order matters: tracking and preview are reset first, then the base close runs, then crop
     * deactivation, crop button hiding and the animator restart.
     */
    public override fun onClose() {
        val trackingResultsController = facade.trackingResultsController;
trackingResultsController.invalidate();
trackingResultsController.detectionsLayer.resume();
trackingResultsController.viewfinderController.setFrameVisible(true);
trackingResultsController.viewfinderHintController.resetHint();
if (facade.modeConfig.modeV2Enabled) {
   val scalableLayout: ScalableLayout = facade.scalableLayout;
   scalableLayout.resetViewBoundsRect();
   // An empty RectF clears the detections layer bounds, matching the scalable layout bounds reset
   // just above.
   trackingResultsController.detectionsLayer.setViewBoundsRect(RectF());
   scalableLayout.resetScale(false);
   // 8 is View.GONE; onShow sets the layout back to 0, View.VISIBLE.
   scalableLayout.setVisibility(8);
   facade.scalableLayout.setClipChildren(true);
   facade.previewContainer.setClipChildren(true);
}

super.onClose();
val ccontroller: CropViewController = facade.cropViewController;
// 0 is View.VISIBLE, so deactivation runs only when a crop view is on screen.
if ((ccontroller.cropImageView as CropImageView).visibility == 0) {
   ccontroller.deactivate(false);
}

val behavior: CropButtonBehavior = ccontroller.cropButtonBehavior;
// The crop button is disabled and hidden whether or not crop was active.
behavior.isEnabled = false;
behavior.updateButtonVisibility(false);
(facade.trackingView as TrackingResultsView).startAnimator();
facade.feedbackController.onResultsHidden();
    }

    public override fun onShow() {
        super.onShow()
        if (this.facade.modeConfig.modeV2Enabled) {
            this.facade.scalableLayout.setVisibility(0)
            // Clipping is turned off on both the layout and its container so scaled children can
            // draw past their bounds; onClose turns it back on.
            this.facade.scalableLayout.setClipChildren(false)
            this.facade.previewContainer.setClipChildren(false)
        }
    }
}
