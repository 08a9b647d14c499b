/*
 * Rebuilds the selection geometry for the current set of tracked text objects: two paths plus the
 * begin and end handle points. Each rebuild clears all of it first. It then hands each object,
 * with the selection that selectionProvider returns for it, to the selection maker, which adds to
 * the shared paths and handle holder. Results stay in the fields and are overwritten on the next
 * call.
 */
package com.yandex.smartcamera.textcore.view;

import android.graphics.Path;
import android.graphics.PointF;

import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder$NodeData;
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject;
import com.yandex.smartcamera.textcore.view.selection.SelectionMaker;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;


public final class TextSelectionProcessor {
    /**
     * Both paths are owned here and reused across calls rather than reallocated.
     */
    public final Path path;
    public final Path selectedPath;
    public final Function1 selectionProvider;
    public final SelectionMaker selectionMaker;
    public final RenderEffectProvider textHandles;

    public TextSelectionProcessor(Function1 selectionProvider, SelectionMaker selectionMaker) {
        this.selectionProvider = selectionProvider;
        this.selectionMaker = selectionMaker;
        this.path = new Path();
        this.selectedPath = new Path();
        // Holds the two handle points; (-1, -1) marks an unset point.
        RenderEffectProvider textHandles = new RenderEffectProvider();
        textHandles.currentColorFilter = new PointF(-1.0f, -1.0f);
        textHandles.currentBlurRadius = 0.0f;
        textHandles.currentRenderEffect = new PointF(-1.0f, -1.0f);
        textHandles.currentGradientHeight = 0.0f;
        this.textHandles = textHandles;
    }

    public final void processDataChanged(List selectedTrackingObjects) {
        // Clearing first is required, or shapes from the previous data would pile up. An empty
        // list leaves both paths empty and both handles at (-1, -1).
        this.path.reset();
        this.path.setFillType(Path.FillType.WINDING);
        this.selectedPath.reset();
        this.selectedPath.setFillType(Path.FillType.WINDING);
        PointF startHandle = (PointF) this.textHandles.currentColorFilter;
        startHandle.x = -1.0f;
        startHandle.y = -1.0f;
        PointF endHandle = (PointF) this.textHandles.currentRenderEffect;
        endHandle.x = -1.0f;
        endHandle.y = -1.0f;
        Iterator it = selectedTrackingObjects.iterator();
        while (it.hasNext()) {
            // Each node's srcNode must be an OcrDetectedObject and the maker a
            // TextSelectionProcessor$PathSelectionMaker, or the casts throw ClassCastException.
            // Objects are handed over in list order into the same accumulators.
            OcrDetectedObject ocrDetectedObject = (OcrDetectedObject) ((TrackingNodesHolder$NodeData) it.next()).srcNode;
            ((TextSelectionProcessor$PathSelectionMaker) this.selectionMaker).makePathInternal(ocrDetectedObject, (OcrSelectedObject) this.selectionProvider.invoke(ocrDetectedObject), this.path, this.selectedPath, this.textHandles);
        }
    }
}
