/*
 * Draws each visible tracked detection as an outlined quadrilateral over the camera image. While
 * drawing is enabled, render fills the background with the current color, applies the tracking
 * view's matrix so box corners given in image coordinates land on the view, then traces one closed
 * four-corner path per node. Nodes for which the selection function returns non-null get the
 * selection paint; the others get the default paint.
 */
package com.yandex.smartcamera.homework.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.detection.Box;
import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder$DetectionsStorage;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder$NodeData;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.view.TextCoreDetectionsLayer;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BlocksDetectionsLayer extends TextCoreDetectionsLayer {
    public final GraphicsOverlay graphicsOverlay;
    public final TrackingNodesHolder nodesHolder;
    public final CheckSelectionFunctionRef selectionProvider;
    /**
     * Reused for every node and every frame; it is reset before each box, so rendering allocates
     * no new paths.
     */
    public final Path path;

    public BlocksDetectionsLayer(GraphicsOverlay graphicsOverlay, TrackingNodesHolder nodesHolder, CheckSelectionFunctionRef selectionProvider, ThemeProvider themeProvider) {
        super(graphicsOverlay, themeProvider);
        this.graphicsOverlay = graphicsOverlay;
        this.nodesHolder = nodesHolder;
        this.selectionProvider = selectionProvider;
        this.path = new Path();
    }

    /**
     * The bounds are ignored here; placement comes from the view matrix that render reads on each
     * call.
     */
    @Override
    public final void setViewBoundsRect(RectF viewBoundsRect) {
    }

    @Override
    public final void pause() {
        setShouldDraw(true, true);
    }

    @Override
    public final void render(Canvas canvas) {
        Path path = this.path;
        if (this.shouldDraw) {
            // The background is filled before the matrix is applied, so it covers the whole canvas
            // in view coordinates.
            canvas.drawColor(this.currentBackgroundColor);
            Matrix viewMatrix = this.graphicsOverlay.trackingResultsView.getViewMatrix();
            // Keeping the save count lets the finally block restore the untransformed canvas even
            // if a node throws, so drawing done after this layer is not affected by the matrix.
            int saveCount = canvas.save();
            canvas.concat(viewMatrix);
            try {
                // The holder's message is cast to the detections storage, so any other type throws
                // ClassCastException; an empty list draws only the background.
                ArrayList visibleNodesData = ((TrackingNodesHolder$DetectionsStorage) this.nodesHolder.message).visibleNodesData;
                int size = visibleNodesData.size();
                int index = 0;
                while (index < size) {
                    TrackingNodesHolder$NodeData nodeData = (TrackingNodesHolder$NodeData) visibleNodesData.get(index);
                    index++;
                    // Selected nodes are drawn with the selection paint.
                    Paint paint = this.selectionProvider.invoke(nodeData.srcNode) != null ? (Paint) ((Lazy) this.selectionPaintDelegate).getValue() : (Paint) ((Lazy) this.paintDelegate).getValue();
                    Box imageBox = nodeData.currentGeometry.imageBox;
                    float[] leftTop = imageBox.leftTop;
                    // The corners are traced left-top, right-top, right-bottom, left-bottom and
                    // back to the start, giving one closed quadrilateral per node.
                    path.reset();
                    path.moveTo(leftTop[0], leftTop[1]);
                    float[] rightTop = imageBox.rightTop;
                    path.lineTo(rightTop[0], rightTop[1]);
                    float[] rightBottom = imageBox.rightBottom;
                    path.lineTo(rightBottom[0], rightBottom[1]);
                    float[] leftBottom = imageBox.leftBottom;
                    path.lineTo(leftBottom[0], leftBottom[1]);
                    path.lineTo(leftTop[0], leftTop[1]);
                    path.setFillType(Path.FillType.EVEN_ODD);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void resume() {
        setShouldDraw(false, false);
    }
}
