/*
 * Draws the text overlay. It has an optional background fill, two paths from the text selection
 * processor (the plain one and the selected one) and the begin and end selection handles. The
 * paths are drawn on a canvas transformed by the view matrix and then by the nodes holder's
 * translate matrix, clipped to viewBoundsRect or to the tracking view's size. The handles are
 * drawn after that clip is removed, at points mapped through the same two matrices by hand. Their
 * rotation is the sum of both matrices' angles plus a per-handle offset. The base class's setters
 * feed the bounds and background colour that render reads.
 */
package com.yandex.smartcamera.textcore.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder$DetectionsStorage;
import com.yandex.smartcamera.search2.data.Tabs$$ExternalSyntheticLambda0;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import yads.mx$$ExternalSyntheticLambda0;

public final class TextDetectionsLayer extends TextCoreDetectionsLayer {
    public final GraphicsOverlay graphicsOverlay;
    public final TrackingNodesHolder nodesHolder;
    public final TextSelectionProcessor textSelectionProcessor;
    public final TextHandlesProvider textHandlesProvider;
    public final Object debugLayerDelegate;
    /**
     * Its colour is kept equal to currentBackgroundColor. It is used only when viewBoundsRect is
     * set; otherwise the canvas is filled with drawColor.
     */
    public final Paint backgroundPaint;
    /**
     * Null means "the whole canvas". The setter turns an empty rect into null.
     */
    public RectF viewBoundsRect;
    /**
     * A value of 0 (fully transparent) turns the background fill off.
     */
    public int currentBackgroundColor;

    public TextDetectionsLayer(
        GraphicsOverlay graphicsOverlay,
        TrackingNodesHolder nodesHolder,
        TextSelectionProcessor textSelectionProcessor,
        TextHandlesProvider textHandlesProvider,
        ThemeProvider themeProvider)
    {
        super(graphicsOverlay, themeProvider);
        this.graphicsOverlay = graphicsOverlay;
        this.nodesHolder = nodesHolder;
        this.textSelectionProcessor = textSelectionProcessor;
        this.textHandlesProvider = textHandlesProvider;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The colour starts at 0 until setCurrentBackgroundColor
        // is called.
        Paint backgroundPaint = new Paint(1);
        backgroundPaint.setColor(0);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = backgroundPaint;

        // LazyThreadSafetyMode.NONE does no locking, so the first getValue must not race between
        // threads.
        debugLayerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Tabs$$ExternalSyntheticLambda0(10));
    }

    @Override
    public final void setViewBoundsRect(RectF rect) {
        // The rect is stored by reference, so later changes the caller makes to it change what
        // gets drawn and clipped.
        viewBoundsRect = rect.isEmpty() ? null : rect;
    }

    @Override
    public final int getCurrentBackgroundColor() {
        return currentBackgroundColor;
    }

    @Override
    public final void setCurrentBackgroundColor(int color) {
        currentBackgroundColor = color;
        // Keeping the paint in step means the bounded drawRect fill and the unbounded drawColor
        // fill use the same colour.
        backgroundPaint.setColor(color);
    }

    @Override
    public final void updateTheme() {
        super.updateTheme();

        TextHandlesProvider textHandlesProvider = this.textHandlesProvider;
        // After the base theme update, both handle drawables are tinted with the handle provider's
        // accent blue.
        textHandlesProvider.getBeginSelectionHandle()
            .drawable.setTint(textHandlesProvider.themeProvider.getAccentBlue());

        textHandlesProvider.getEndSelectionHandle()
            .drawable.setTint(textHandlesProvider.themeProvider.getAccentBlue());
    }

    @Override
    public final void render(Canvas canvas) {
        // The background is painted first, so the paths and handles land on top of it.
        int currentBackgroundColor = this.currentBackgroundColor;
        if (currentBackgroundColor != 0) {
            RectF viewBoundsRect = this.viewBoundsRect;
            if (viewBoundsRect != null) {
                canvas.drawRect(viewBoundsRect, backgroundPaint);
            } else {
                canvas.drawColor(currentBackgroundColor);
            }
        }

        TextSelectionProcessor textSelectionProcessor = this.textSelectionProcessor;
        Path path = textSelectionProcessor.path;
        RenderEffectProvider textHandles = textSelectionProcessor.textHandles;
        // Drawing is enabled when either path has content. With both paths empty, nothing past
        // this point is drawn.
        setShouldDraw(!path.isEmpty() || !textSelectionProcessor.selectedPath.isEmpty(), true);
        if (shouldDraw) {
            RectF viewBoundsRect2 = this.viewBoundsRect;
            GraphicsOverlay graphicsOverlay = this.graphicsOverlay;
            // With no usable bounds, the clip falls back to the tracking results view's size,
            // starting at the origin.
            if (viewBoundsRect2 == null || viewBoundsRect2.isEmpty()) {
                int width = graphicsOverlay.trackingResultsView.getWidth();
                int height = graphicsOverlay.trackingResultsView.getHeight();
                // restoreToCount runs in finally, so the clip is undone even if drawLines throws.
                int save = canvas.save();
                canvas.clipRect(0, 0, width, height);
                try {
                    drawLines(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
            } else {
                int save2 = canvas.save();
                canvas.clipRect(viewBoundsRect2);
                try {
                    drawLines(canvas);
                } finally {
                    canvas.restoreToCount(save2);
                }
            }

            // This runs after the clip has been restored, so handles near the edge of the bounds
            // are not cut off.
            if (!textHandles.isEmpty()) {
                TrackingNodesHolder decoderError = this.nodesHolder;
                Matrix matrix = ((TrackingNodesHolder$DetectionsStorage) decoderError.message).translateMatrix;

                // The translate matrix is applied first and the view matrix second. That matches
                // drawLines, where concatenating the view matrix and then the translate matrix
                // transforms points by the translate matrix first.
                PointF[] mapped = OutcomeReceiverKtApp.mapPointsInternal(matrix, false, new PointF[]{
                    (PointF) textHandles.currentColorFilter,
                    (PointF) textHandles.currentRenderEffect
                });

                // Maps the same point objects again, into view coordinates
                OutcomeReceiverKtApp.mapPointsInternal(graphicsOverlay.trackingResultsView.getViewMatrix(), true, new PointF[]{
                    mapped[0],
                    mapped[1]
                });

                Matrix viewMatrix = graphicsOverlay.trackingResultsView.getViewMatrix();
                float viewRotationAngle = getRotationAngle(viewMatrix);
                Matrix translateMatrix = ((TrackingNodesHolder$DetectionsStorage) decoderError.message).translateMatrix;
                float rotationAngle = getRotationAngle(translateMatrix);
                // For example, a view matrix built with setRotate(90) gives 90 and an identity
                // translate matrix gives 0, so the handles are rotated by 90 plus their own
                // offset.
                float combinedRotationAngle = viewRotationAngle + rotationAngle;

                TextHandlesProvider.SelectionHandle beginSelectionHandle = textHandlesProvider.getBeginSelectionHandle();
                // The begin handle adds currentBlurRadius from the handle state, and the end
                // handle below adds currentGradientHeight.
                beginSelectionHandle.draw(
                    canvas,
                    mapped[0].x,
                    mapped[0].y,
                    combinedRotationAngle + textHandles.currentBlurRadius
                );

                TextHandlesProvider.SelectionHandle endSelectionHandle = textHandlesProvider.getEndSelectionHandle();
                endSelectionHandle.draw(
                    canvas,
                    mapped[1].x,
                    mapped[1].y,
                    combinedRotationAngle + textHandles.currentGradientHeight
                );

                if (((Lazy) debugLayerDelegate).getValue() != null) {
                    mx$$ExternalSyntheticLambda0.m$1();
                }
            }
        }
    }

    /**
     * The view matrix is concatenated first and the translate matrix second, so the path
     * coordinates are taken in node space. The nested saves are restored in reverse order by the
     * two finally blocks.
     */
    public final void drawLines(Canvas canvas) {
        TextSelectionProcessor textSelectionProcessor = this.textSelectionProcessor;
        GraphicsOverlay graphicsOverlay = this.graphicsOverlay;
        Matrix viewMatrix = graphicsOverlay.trackingResultsView.getViewMatrix();
        int save = canvas.save();
        canvas.concat(viewMatrix);
        try {
            Matrix translateMatrix = ((TrackingNodesHolder$DetectionsStorage) this.nodesHolder.message).translateMatrix;
            int save2 = canvas.save();
            canvas.concat(translateMatrix);
            try {
                // The plain path is drawn before the selected path, so the selection paint covers
                // it where they overlap.
                canvas.drawPath(
                    textSelectionProcessor.path,
                    (Paint) ((Lazy) paintDelegate).getValue()
                );
                Path selectedPath = textSelectionProcessor.selectedPath;
                Paint selectionPaint = (Paint) ((Lazy) this.selectionPaintDelegate).getValue();
                canvas.drawPath(selectedPath, selectionPaint);

                if (((Lazy) debugLayerDelegate).getValue() != null) {
                    throw new ClassCastException();
                }
            } finally {
                canvas.restoreToCount(save2);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    /**
     * Reads index 0 (MSCALE_X) and index 1 (MSKEW_X) of the matrix values and returns the negated
     * atan2 of the two in degrees. For example, setRotate(90) stores 0 and -1, atan2 gives -π/2,
     * and the result is 90. The shortcut returns a plain 0 for an unrotated, unscaled x axis
     * instead of the -0.0 the formula would give.
     */
    public static float getRotationAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        if (values[1] == 0.0f && values[0] == 1.0f) {
            return 0.0f;
        }

        float angleInRadians = (float) Math.atan2(values[1], values[0]);
        return -angleInRadians * 180 / (float) Math.PI;
    }
}
