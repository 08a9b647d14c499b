/*
 * Wraps one RealtimeViewController as a no-argument function whose behaviour is picked by the id
 * given at construction. Id 0 tears down the realtime layers and returns Unit. Ids 1 and 2 return
 * the tracking results view's view matrix. Any other id returns the translate matrix from the OCR
 * node holder's detections storage. Every call reads the controller's fields afresh, so the result
 * reflects its state at call time.
 */
package com.yandex.smartcamera.search2.view;

import android.widget.FrameLayout;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder$DetectionsStorage;
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolder;
import com.yandex.smartcamera.search.view.points.BarcodeBorderLayer;
import com.yandex.smartcamera.search.view.points.RealtimeNodePointsLayer;
import com.yandex.smartcamera.search2.freeze.view.TextLayerView;
import com.yandex.smartcamera.search2.realtime.view.RealtimeViewController;
import com.yandex.smartcamera.search2.realtime.view.SearchV2BalloonLayer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobKt;

public final class SearchV2ViewController$$ExternalSyntheticLambda16 implements Function0 {
    /**
     * Chooses the branch in invoke; any value other than 0, 1 or 2 runs the default branch.
     */
    public final int $r8$classId;
    public final RealtimeViewController f$0;

    public SearchV2ViewController$$ExternalSyntheticLambda16(RealtimeViewController controller, int classId) {
        this.$r8$classId = classId;
        this.f$0 = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($r8$classId) {
            case 0: {
                // Tears down the realtime layers and stops their scope.
                RealtimeViewController controller = f$0;
                controller.trackingResultsView.setFocusRequestListener(null);
                FrameLayout realtimeLayersContainer = controller.realtimeLayersContainer;
                // 0 is View.ACCESSIBILITY_LIVE_REGION_NONE, so accessibility services stop
                // announcing changes in this container.
                realtimeLayersContainer.setAccessibilityLiveRegion(0);
                SearchV2BalloonLayer balloonLayer = controller.balloonLayer;
                // New balloons are blocked. The current one is only hidden (8 is View.GONE) until
                // the reset below.
                balloonLayer.balloonShowAllowed = false;
                BalloonViewHolder currentViewHolder = balloonLayer.currentViewHolder;
                if (currentViewHolder != null) {
                    currentViewHolder.view.setVisibility(8);
                }
                RealtimeNodePointsLayer pointsLayer = controller.pointsLayer;
                // Each layer's paused flag is set before its updateNodesInfo or invalidate call,
                // so those calls already see it.
                pointsLayer.isPaused = true;
                pointsLayer.updateNodesInfo();
                BarcodeBorderLayer barcodesLayer = controller.barcodesLayer;
                barcodesLayer.isPaused = true;
                barcodesLayer.invalidate();
                pointsLayer.setOnNodeSelected(null);
                balloonLayer.setBalloonClicked(null);
                barcodesLayer.setOnNodeSelected(null);
                controller.nodesHolder.invalidate();
                controller.barcodeNodesHolder.invalidate();
                controller.ocrNodesHolder.invalidate();
                pointsLayer.reset();
                barcodesLayer.reset();
                balloonLayer.reset();
                TextLayerView textLayer = controller.textLayer;
                textLayer.datasetChanged(CollectionsKt.emptyList());
                // Layers are reset and the text layer emptied before their views are detached from
                // the container.
                realtimeLayersContainer.removeAllViews();
                // Cancelling with a null cause stops coroutines in the realtime scope; this
                // happens only after the views are gone.
                JobKt.cancel(controller.realtimeScope, null);
                controller.viewfinderController.setHintVisible(false);
                return Unit.INSTANCE;
            }
            case 1:
                // Ids 1 and 2 give the same result.
                return f$0.trackingResultsView.getViewMatrix();
            case 2:
                return f$0.trackingResultsView.getViewMatrix();
            default:
                // The cast assumes message holds a DetectionsStorage; any other type throws
                // ClassCastException.
                return ((TrackingNodesHolder$DetectionsStorage) f$0.ocrNodesHolder.message).translateMatrix;
        }
    }
}
