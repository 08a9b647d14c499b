/*
 * Limits how an image may be dragged inside the crop viewport. Each clamp method takes the
 * proposed move on one axis and returns the move to apply. If the image is smaller than the
 * viewport on that axis, the result centers it. Otherwise the move is cut short so that no image
 * edge moves inside the matching viewport edge. The minimum crop rectangle sizes are computed
 * lazily from the context.
 */
package com.yandex.smartcamera.textcore.view.crop;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcam.view.ZoomSlider$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.crop.CropViewCallback;
import com.yandex.smartcamera.homework.HomeworkModeFacade$1;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TextCoreCropViewCallback implements CropViewCallback {
    public final View cropButton;

    public final Object minRectHeight$delegate;

    public final Object minRectWidth$delegate;
    public final TrackingResultsView trackingResultView;
    public final HomeworkModeFacade$1 viewportRectProvider;
    public final HomeworkModeFacade$1 selectionRectProvider;

    public TextCoreCropViewCallback(Context context, TrackingResultsView trackingResultView, View cropButton, HomeworkModeFacade$1 viewportRectProvider, HomeworkModeFacade$1 selectionRectProvider) {
        this.trackingResultView = trackingResultView;
        this.cropButton = cropButton;
        this.viewportRectProvider = viewportRectProvider;
        this.selectionRectProvider = selectionRectProvider;
        // Both minimums come from the context on first access, with no synchronization.
        this.minRectWidth$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ZoomSlider$$ExternalSyntheticLambda0(context, 25));
        this.minRectHeight$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ZoomSlider$$ExternalSyntheticLambda0(context, 26));
    }

    @Override
    public final float clampHorizontalImageMove(RectF imageRect, RectF viewportRect, float delta) {
        float fWidth = imageRect.width();
        if (fWidth < viewportRect.width()) {
            // Center the image inside the viewport.
            return (viewportRect.left + (viewportRect.width() / 2.0f)) - (fWidth / 2.0f) - imageRect.left;
        }
        // A rightward move that would open a gap at the left edge is cut so the left edges line
        // up. With an image left of -100 and a delta of 150, this returns 100.
        if (delta > 0.0f && imageRect.left + delta > viewportRect.left) {
            return viewportRect.left - imageRect.left;
        }
        // The leftward case does the same on the right edge, returning the move that lines up the
        // right edges.
        if (delta < 0.0f && imageRect.right + delta < viewportRect.right) {
            return viewportRect.right - imageRect.right;
        }
        return delta;
    }

    @Override
    public final float clampVerticalImageMove(RectF imageRect, RectF viewportRect, float delta) {
        float fHeight = imageRect.height();
        if (fHeight < viewportRect.height()) {
            // Center the image inside the viewport.
            return (viewportRect.top + (viewportRect.height() / 2.0f)) - (fHeight / 2.0f) - imageRect.top;
        }
        if (delta > 0.0f && imageRect.top + delta > viewportRect.top) {
            return viewportRect.top - imageRect.top;
        }
        if (delta < 0.0f && imageRect.bottom + delta < viewportRect.bottom) {
            return viewportRect.bottom - imageRect.bottom;
        }
        return delta;
    }
}
