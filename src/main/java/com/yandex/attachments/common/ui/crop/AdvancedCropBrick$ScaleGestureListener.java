/*
 * Dispatches pinch-zoom events to one of three targets, chosen by the integer given to the
 * constructor. Id 0 zooms an AdvancedCropBrick around the gesture focus. Id 1 scales the entity
 * being edited on an EditorCanvas. Any other id scales a ZoomViewController's model. The target is
 * kept as Object and cast inside each branch, so the id and the target's type must match or the
 * cast throws. The begin and end callbacks only accept the gesture.
 */
package com.yandex.attachments.common.ui.crop;

import android.view.ScaleGestureDetector;

import com.yandex.attachments.imageviewer.editor.EditorCanvas;
import com.yandex.attachments.imageviewer.editor.Entity;
import com.yandex.div.internal.Log;
import com.yandex.div.zoom.ZoomModel;
import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.div.zoom.ZoomViewController;

import kotlin.ranges.RangesKt;

import ru.rustore.sdk.pushclient.credentials.d;

public final class AdvancedCropBrick$ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    private final int classId;
    private final Object target;

    public AdvancedCropBrick$ScaleGestureListener(final Object target, final int classNum)
    {
        classId = classNum;
        this.target = target;
    }
    @Override
    public boolean onScale(final ScaleGestureDetector detector)
    {
        switch (classId)
        {
            case 0:
                final AdvancedCropBrick brick = (AdvancedCropBrick) target;

                brick.mScale *= brick.mScaleGestureDetector.getScaleFactor();
                // Keeps the image point under the fingers fixed: new offset = focus −
                // factor·(focus − old offset); e.g. focus 100, offset 0, scale 1, factor 2 gives
                // offset −100, and image x 100 still lands at −100 + 2·100 = 100.
                brick.mOffsetX = brick.mScaleGestureDetector.getFocusX() - brick.mScaleGestureDetector.getScaleFactor() * (brick.mScaleGestureDetector.getFocusX() - brick.mOffsetX);
                brick.mOffsetY = brick.mScaleGestureDetector.getFocusY() - brick.mScaleGestureDetector.getScaleFactor() * (brick.mScaleGestureDetector.getFocusY() - brick.mOffsetY);

                // Rebuilds the full scale/rotate/translate matrix, so the current rotation angle
                // is kept while zooming.
                brick.updateImageMatrix();
                return true;
            case 1:
                final EditorCanvas self = (EditorCanvas) target;
                // With no entity selected the event is still consumed but nothing changes.
                if (self.getCurrentOperatingEntity() != null)
                {
                    // Because onScale returns true, the detector reports each factor relative to
                    // the previous event, so applying it directly accumulates correctly.
                    final float deltaScale = detector.getScaleFactor();
                    final Entity operating = self.getCurrentOperatingEntity();
                    operating.scale(deltaScale);
                }
                return true;
            default:
                final d model = (d) target;
                final ZoomViewController controller = (ZoomViewController) model.a;
                // Scaling proceeds only while the controller's state equals 2; in any other state
                // the event is consumed with no effect.
                if (controller.state == 2)
                {
                    final float deltaScale = detector.getScaleFactor();

                    if (controller.state != 2)
                    {
                        if (Log.sEnabled$1)
                            Log.fail("Unable to scale image in " + ZoomState$EnumUnboxingLocalUtility.stringValueOf$3(controller.state) + " state");
                    }
                    else
                    {
                        final ZoomModel zoomModel = (ZoomModel) controller.zoomModel;
                        final float prevScale = zoomModel.scale;

                        // Clamps the accumulated scale to [1, 4]; e.g. 3.5 × 1.5 = 5.25 is stored
                        // as 4.
                        zoomModel.scale = RangesKt.coerceIn(prevScale * deltaScale, 1f, 4f);

                        controller.getZoomView().setImageMatrix(((ZoomModel) controller.zoomModel).transformMatrix(1f));
                        // The dim factor grows linearly with the scale: scale 1 gives 0, and scale
                        // 2.5 gives 1.5.
                        controller.setDimFactor((((ZoomModel) controller.zoomModel).scale - 1f) / 1f);
                    }
                }
                return true;
        }
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector)
    {
        // Every target accepts the gesture, so the detector always goes on to send onScale events.
        switch (classId) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector)
    {
        // No target needs cleanup when the gesture ends.
        switch (classId)
        {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
