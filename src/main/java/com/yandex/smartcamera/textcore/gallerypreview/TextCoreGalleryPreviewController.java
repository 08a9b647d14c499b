/*
 * Runs text recognition on an image previewed from the gallery and routes the outcome to a text
 * result view controller. loadInfo passes the image to textRecognizer together with two callback
 * references bound to this controller, one for onSuccess and one for onError. Error and progress
 * calls go to detectionResultViewController. The base class receives the tracking view, the menu
 * handler, logging and two lambdas built in the constructor.
 */
package com.yandex.smartcamera.textcore.gallerypreview;

import android.graphics.Matrix;

import com.yandex.smartcam.analytics.HistogramRecorderEmptyImpl;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.core.SearchImage;
import com.yandex.smartcam.gallerypreview.BaseGalleryPreviewController;
import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcamera.search.gallerypreview.SearchGalleryPreviewController$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController;
import com.yandex.xplat.xflags.DefaultExposedFlagLogs$$ExternalSyntheticLambda0;

import com.yandex.smartcamera.bottomsheet.PreviewScrollingController;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pushclient.util.SharedStateHolder;

import yads.AliceMenuActionsHandler;

public final class TextCoreGalleryPreviewController extends BaseGalleryPreviewController {
    /**
     * Receives the error and progress calls that this controller forwards instead of drawing them
     * itself.
     */
    public final TextCoreResultViewController detectionResultViewController;
    public final Function1 onImageRectReceived;
    /**
     * A newly constructed android.graphics.Matrix holds the identity transform, so this mapping
     * leaves coordinates unchanged.
     */
    public final Matrix identityMatrix = new Matrix();
    public final TrackingResultsView trackingView;
    public final SharedStateHolder textRecognizer;

    public TextCoreGalleryPreviewController(TrackingResultsView trackingView, AliceMenuActionsHandler menuActionsHandler, TextCoreResultViewController detectionResultViewController,
            PreviewScrollingController markwon, LogsProviderImpl logsProvider, SharedStateHolder textRecognizer, Function1 onImageRectReceived) {
        // The base class gets a new HistogramRecorderEmptyImpl and two lambdas. The first captures
        // onImageRectReceived, markwon and trackingView, and the second captures markwon. The
        // fields are assigned only after this call, because super must run first.
        super(trackingView, menuActionsHandler, logsProvider, new HistogramRecorderEmptyImpl(), 
            new DefaultExposedFlagLogs$$ExternalSyntheticLambda0(onImageRectReceived, markwon, trackingView, 3), 
            new SearchGalleryPreviewController$$ExternalSyntheticLambda1(1, markwon));
        this.trackingView = trackingView;
        this.detectionResultViewController = detectionResultViewController;
        this.textRecognizer = textRecognizer;
        this.onImageRectReceived = onImageRectReceived;
    }

    @Override
    public final void loadInfo(WrappedImage image, SearchImage searchImage) {
        // Each function reference binds this instance and names its target by method name and JVM
        // descriptor: onSuccess takes a DetectionResult and onError takes a Throwable.
        textRecognizer.recognize(
            image, 2,
            new CheckSelectionFunctionRef(1, this, TextCoreGalleryPreviewController.class, "onSuccess", "onSuccess(Lcom/yandex/smartcam/detection/DetectionResult;)V", 0, 13),
            new CheckSelectionFunctionRef(1, this, TextCoreGalleryPreviewController.class, "onError", "onError(Ljava/lang/Throwable;)V", 0, 14)
        );
    }

    @Override
    public final void onError(Throwable error) {
        // Failures, including any that come through the onError reference built in loadInfo, are
        // shown by the result view controller rather than handled here.
        this.detectionResultViewController.onError(error);
    }

    @Override
    public final void showProgress() {
        // Progress display is delegated the same way, so result-view state stays inside
        // detectionResultViewController.
        this.detectionResultViewController.showProgress();
    }
}
