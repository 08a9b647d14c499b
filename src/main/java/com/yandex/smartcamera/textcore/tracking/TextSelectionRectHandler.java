/*
 * Turns touches into a text selection held as a fixed start point and a moving end point, reported
 * through two superclass callbacks. refineSelection supplies handle positions and orientation and
 * may seed the selection; handleEvent then lets the user drag either handle. The name callback
 * fires on moves beyond the touch slop and the defaultValue callback on release. A single tap
 * collapses the selection to one point and fires both, and reset clears it so drags are ignored.
 */
package com.yandex.smartcamera.textcore.tracking;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.os.OutcomeReceiverKtApp;
import androidx.core.view.GestureDetectorCompat;

import com.yandex.browser.ui.TouchGestureListener;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.view.TextHandlesProvider;


import kotlin.jvm.functions.Function1;


public final class TextSelectionRectHandler extends SelectionRectHandler {
    public final GestureDetectorCompat gestureDetector;
    /**
     * Handle positions from the last refineSelection; handleEvent uses them only to hit-test a
     * press and never moves them.
     */
    public PointF beginHandlePt;
    /**
     * Offset from the finger to the grabbed handle; set by a press on a handle and cleared on
     * release.
     */
    public PointF dragOffsetPt;
    public PointF endHandlePt;
    public int handleOrientation;
    public final boolean scaleEnabled;
    public PointF selectedEndPt;
    public PointF selectedStartPt;
    /**
     * Handle position at press time, the reference for the touch-slop test on move and release.
     */
    public PointF starterSelectedEndPt;
    public final TextHandlesProvider textHandlesProvider;
    public final int touchSlop;

    public TextSelectionRectHandler(Context context, CheckSelectionFunctionRef onSelectionUpdate, CheckSelectionFunctionRef onSelectionFinish, TextHandlesProvider textHandlesProvider, boolean scaleEnabled) {
        super(onSelectionUpdate, onSelectionFinish);
        this.textHandlesProvider = textHandlesProvider;
        this.scaleEnabled = scaleEnabled;
        this.beginHandlePt = new PointF();
        this.endHandlePt = new PointF();
        this.handleOrientation = 1;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.gestureDetector = new GestureDetectorCompat(context, new TouchGestureListener(this, 25), null);
    }

    public final boolean handleEvent(MotionEvent motionEvent, float x, float y) {
        PointF grabbedHandlePt;
        PointF dragOffset;
        if (this.selectedStartPt == null || this.selectedEndPt == null) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN: the begin handle is tested first, so where both handle rectangles overlap
        // the begin handle wins.
        if (actionMasked == 0) {
            this.dragOffsetPt = null;
            this.starterSelectedEndPt = null;
            TextHandlesProvider.SelectionHandle beginSelectionHandle = this.textHandlesProvider.getBeginSelectionHandle();
            grabbedHandlePt = null;
            if (beginSelectionHandle.selectionHandleRectAt(this.handleOrientation, this.beginHandlePt.x, this.beginHandlePt.y).contains(x, y)) {
                grabbedHandlePt = this.beginHandlePt;
                PointF beginPt = this.beginHandlePt;
                this.dragOffsetPt = new PointF(beginPt.x - x, beginPt.y - y);
            }
            if (grabbedHandlePt == null && this.textHandlesProvider.getEndSelectionHandle().selectionHandleRectAt(this.handleOrientation, this.endHandlePt.x, this.endHandlePt.y).contains(x, y)) {
                grabbedHandlePt = this.endHandlePt;
                PointF endPt = this.endHandlePt;
                this.dragOffsetPt = new PointF(endPt.x - x, endPt.y - y);
            }
            if (grabbedHandlePt != null) {
                float handleX = grabbedHandlePt.x;
                float handleY = grabbedHandlePt.y;
                PointF startPt = this.selectedStartPt;
                float startDx = startPt.x - handleX;
                float startDy = startPt.y - handleY;
                PointF endPt = this.selectedEndPt;
                float endDx = endPt.x - handleX;
                float endDy = endPt.y - handleY;
                // Make the point nearest to the grabbed handle the moving end of the selection
                if ((startDy * startDy) + (startDx * startDx) < (endDy * endDy) + (endDx * endDx)) {
                    this.selectedEndPt = startPt;
                    this.selectedStartPt = endPt;
                }
                PointF offset = this.dragOffsetPt;
                // Touch plus offset is the grabbed handle's own position, so the slop test
                // measures how far the handle travels.
                this.starterSelectedEndPt = new PointF(x + offset.x, y + offset.y);
                return true;
            }
        } else if (actionMasked != 1) {
            // ACTION_MOVE during a drag: a handle pressed at (100,200) and dragged to (116,200) is
            // 16 pixels away and updates only if that exceeds touchSlop; the event is consumed
            // either way.
            if (actionMasked == 2 && (dragOffset = this.dragOffsetPt) != null) {
                PointF movedEndPt = new PointF(x + dragOffset.x, y + dragOffset.y);
                PointF starterEndPt = this.starterSelectedEndPt;
                if (OutcomeReceiverKtApp.distance(movedEndPt.x, movedEndPt.y, starterEndPt.x, starterEndPt.y) > this.touchSlop) {
                    this.selectedEndPt = movedEndPt;
                    ((Function1) this.name).invoke(new Selection(this.selectedStartPt, movedEndPt, 2));
                }
                return true;
            }
        } else if (this.dragOffsetPt != null) {
            PointF releasedEndPt = new PointF(x + this.dragOffsetPt.x, y + this.dragOffsetPt.y);
            PointF starterEndPt = this.starterSelectedEndPt;
            if (OutcomeReceiverKtApp.distance(starterEndPt.x, starterEndPt.y, releasedEndPt.x, releasedEndPt.y) > this.touchSlop) {
                this.selectedEndPt = releasedEndPt;
            }
            ((Function1) this.defaultValue).invoke(new Selection(this.selectedStartPt, this.selectedEndPt, 2));
            this.dragOffsetPt = null;
            this.starterSelectedEndPt = null;
            return true;
        }
        // Reached for a press missing both handles, a move or release with no drag, and any other
        // action.
        return false;
    }

    public final void handleSingleTap(float x, float y) {
        // Both points are separate objects at the tap position, giving an empty selection passed
        // to both callbacks with 1 as the third Selection argument.
        this.selectedStartPt = new PointF(x, y);
        this.selectedEndPt = new PointF(x, y);
        PointF startPt = this.selectedStartPt;
        ((Function1) this.name).invoke(new Selection(startPt, this.selectedEndPt, 1));
        ((Function1) this.defaultValue).invoke(new Selection(this.selectedStartPt, this.selectedEndPt, 1));
    }

    @Override // SelectionRectHandler
    public final void onScaleSingleTap(float x, float y) {
        handleSingleTap(x, y);
    }

    @Override // SelectionRectHandler
    public final boolean onScaleTouchEvent(MotionEvent motionEvent, float x, float y) {
        return handleEvent(motionEvent, x, y);
    }

    @Override // SelectionRectHandler
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The gesture detector sees every event first; in scale mode only its result is returned,
        // otherwise handleEvent also runs on view coordinates, placed before the OR so it is never
        // skipped.
        boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
        return this.scaleEnabled ? onTouchEvent : handleEvent(motionEvent, motionEvent.getX(), motionEvent.getY()) || onTouchEvent;
    }

    @Override // SelectionRectHandler
    public final void refineSelection(OrientedSelection oriented, boolean overwrite) {
        Selection selection = oriented.selection;
        // Handles and orientation are always replaced, but the selected points only when overwrite
        // is set or they are unset, so a refinement keeps a selection the user is dragging; points
        // are shared by reference with the given Selection.
        this.beginHandlePt = selection.beginPt;
        this.endHandlePt = selection.endPt;
        this.handleOrientation = oriented.orientation;
        if (overwrite || this.selectedStartPt == null) {
            this.selectedStartPt = this.beginHandlePt;
        }
        if (overwrite || this.selectedEndPt == null) {
            this.selectedEndPt = this.endHandlePt;
        }
    }

    @Override // SelectionRectHandler
    public final void reset() {
        // After this handleEvent rejects every event until refineSelection or a single tap sets
        // both points again.
        this.selectedStartPt = null;
        this.selectedEndPt = null;
    }
}
