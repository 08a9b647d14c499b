/*
 * Adds no behavior of its own: the homework tracking results controller passes every constructor
 * argument, in the same order, straight to TextCoreTrackingResultsController, so all tracking,
 * selection and hint handling comes from that superclass.
 */
package com.yandex.smartcamera.homework.tracking;

import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController;
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory;
import com.yandex.smartcamera.textcore.text.Reporter;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory;
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

import com.yandex.smartcamera.bottomsheet.PreviewScrollingController;

import kotlin.jvm.functions.Function0;

public final class HomeworkTrackingResultsController extends TextCoreTrackingResultsController {
    /**
     * This is the type that SelectionBootstrapper.bootstrap receives. The ten arguments are
     * forwarded unchanged, and the strategy and rect-handler factory are whatever the caller
     * supplies. scanOverlayFramesTakenCallback is taken as a raw Function0, so its return type is
     * not checked here.
     */
    public HomeworkTrackingResultsController(
            TrackingResultsView resultsView,
            TrackingNodesHolder nodesHolder,
            TextCoreDetectionsLayerFactory detectionsLayerFactory,
            PreviewScrollingController previewScrollingController,
            Reporter reporter,
            TextCoreSelectionStrategy selectionStrategy,
            SelectionRectHandlerFactory selectionRectHandlerFactory,
            RealtimeModeViewfinderHintController viewfinderHintController,
            SmartCameraViewfinderController viewfinderController,
            Function0 scanOverlayFramesTakenCallback
    ) {
        super(
                resultsView,
                nodesHolder,
                detectionsLayerFactory,
                previewScrollingController,
                reporter,
                selectionStrategy,
                selectionRectHandlerFactory,
                viewfinderHintController,
                viewfinderController,
                scanOverlayFramesTakenCallback
        );
    }
}
