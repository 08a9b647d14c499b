/*
 * Turns taps and drags on selection handles into text selections. A single tap makes a one-point
 * selection. Pressing on the begin or end handle starts a drag that moves the selection end,
 * keeping the grab offset. Each move beyond the touch slop reports an updated selection through
 * the name callback, and release reports the final one through defaultValue. refineSelection
 * supplies the handle positions and orientation, and onTouchEvent ignores touches until a
 * selection exists, whether from a tap or a refine.
 */
package com.yandex.smartcamera.search2.freeze.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda6;
import com.yandex.smartcamera.textcore.tracking.OrientedSelection;
import com.yandex.smartcamera.textcore.tracking.Selection;
import com.yandex.smartcamera.textcore.view.TextHandlesProvider;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandler;

import kotlin.jvm.functions.Function1;


public final class TextSelectionRectHandler extends SelectionRectHandler {
    /**
     * Begin and end handle anchors from the last refineSelection; they start at (0,0) until the
     * first refine.
     */
    public PointF beginHandlePt;
    /**
     * Handle point minus touch point at press time; it is non-null only while a handle drag is
     * active.
     */
    public PointF dragOffsetPt;
    public PointF endHandlePt;
    public int handleOrientation;
    public final StoriesKt$$ExternalSyntheticLambda6 onTouch;
    public PointF selectedEndPt;
    public PointF selectedStartPt;
    /**
     * Where the dragged end stood at press time, used to decide whether the finger has moved past
     * the slop.
     */
    public PointF starterSelectedEndPt;
    public final TextHandlesProvider textHandlesProvider;
    /**
     * Platform touch slop in pixels, scaled for this display.
     */
    public final int touchSlop;

    public TextSelectionRectHandler(Context context, TextLayerView$$ExternalSyntheticLambda6 onSelectionUpdate, TextLayerView$$ExternalSyntheticLambda6 onSelectionComplete, StoriesKt$$ExternalSyntheticLambda6 onTouch, TextHandlesProvider textHandlesProvider) {
        super(onSelectionUpdate, onSelectionComplete);
        this.onTouch = onTouch;
        this.textHandlesProvider = textHandlesProvider;
        this.beginHandlePt = new PointF();
        this.endHandlePt = new PointF();
        this.handleOrientation = 1;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Start and end are separate PointF objects with equal coordinates, and both callbacks fire at
     * once.
     */
    public final void handleSingleTap(float x, float y) {
        this.selectedStartPt = new PointF(x, y);
        PointF pointF = new PointF(x, y);
        this.selectedEndPt = pointF;
        // 1 marks a tap selection
        ((Function1) this.name).invoke(new Selection(this.selectedStartPt, pointF, 1));
        ((Function1) this.defaultValue).invoke(new Selection(this.selectedStartPt, this.selectedEndPt, 1));
    }

    @Override
    public final void onScaleSingleTap(float x, float y) {
        handleSingleTap(x, y);
    }

    @Override
    public final boolean onScaleTouchEvent(MotionEvent event, float x, float y) {
        // Scale gestures are never consumed here.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        PointF dragOffset;
        PointF releaseOffset;
        float x = event.getX();
        float y = event.getY();
        // Without both selected points, every event falls through and returns false.
        if (this.selectedStartPt != null && this.selectedEndPt != null) {
            int actionMasked = event.getActionMasked();
            PointF grabbedHandlePt = null;
            // 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            if (actionMasked != 0) {
                int slop = this.touchSlop;
                if (actionMasked != 1) {
                    if (actionMasked == 2 && (dragOffset = this.dragOffsetPt) != null) {
                        // Offset plus finger keeps the grab position: handle at (100,200) pressed
                        // at (95,190) gives offset (5,10), and a move to (120,190) puts the end at
                        // (125,200).
                        PointF movedEndPt = new PointF(dragOffset.x + x, dragOffset.y + y);
                        PointF starterEndPt = this.starterSelectedEndPt;
                        if (OutcomeReceiverKtApp.distance(movedEndPt.x, movedEndPt.y, starterEndPt.x, starterEndPt.y) > slop) {
                            this.selectedEndPt = movedEndPt;
                            // 2 marks a drag selection
                            ((Function1) this.name).invoke(new Selection(this.selectedStartPt, movedEndPt, 2));
                        }
                        // The raw finger position is forwarded on every drag move, even ones
                        // inside the slop.
                        this.onTouch.invoke(Float.valueOf(x), Float.valueOf(y));
                        return true;
                    }
                } else {
                    if ((releaseOffset = this.dragOffsetPt) != null) {
                        PointF releasedEndPt = new PointF(x + releaseOffset.x, y + releaseOffset.y);
                        PointF starterEndPt = this.starterSelectedEndPt;
                        if (OutcomeReceiverKtApp.distance(starterEndPt.x, starterEndPt.y, releasedEndPt.x, releasedEndPt.y) > slop) {
                            // Inside the slop the end stays where it was, but the final selection
                            // is still reported.
                            this.selectedEndPt = releasedEndPt;
                        }
                        ((Function1) this.defaultValue).invoke(new Selection(this.selectedStartPt, this.selectedEndPt, 2));
                        // Clearing both ends the drag, so later moves without a new press are not
                        // consumed.
                        this.dragOffsetPt = null;
                        this.starterSelectedEndPt = null;
                        return true;
                    }
                }
            } else {
                // Any earlier drag state is dropped on every new press.
                this.dragOffsetPt = null;
                this.starterSelectedEndPt = null;
                TextHandlesProvider textHandlesProvider = this.textHandlesProvider;
                if (textHandlesProvider.getBeginSelectionHandle().selectionHandleRectAt(this.handleOrientation, this.beginHandlePt.x, this.beginHandlePt.y).contains(x, y)) {
                    grabbedHandlePt = this.beginHandlePt;
                    PointF beginPt = this.beginHandlePt;
                    this.dragOffsetPt = new PointF(beginPt.x - x, beginPt.y - y);
                }
                // The begin handle is checked first, so when both hit rectangles contain the touch
                // the begin handle wins.
                if (grabbedHandlePt == null && textHandlesProvider.getEndSelectionHandle().selectionHandleRectAt(this.handleOrientation, this.endHandlePt.x, this.endHandlePt.y).contains(x, y)) {
                    grabbedHandlePt = this.endHandlePt;
                    PointF endPt = this.endHandlePt;
                    this.dragOffsetPt = new PointF(endPt.x - x, endPt.y - y);
                }
                // Example: grabbed handle (10,10), start (12,10), end (50,10); squared distances 4
                // < 1600, so the points swap and (12,10) becomes the end.
                if (grabbedHandlePt != null) {
                    PointF startPt = this.selectedStartPt;
                    float startDx = startPt.x - grabbedHandlePt.x;
                    float startDy = startPt.y - grabbedHandlePt.y;
                    PointF endPt = this.selectedEndPt;
                    float endDx = endPt.x - grabbedHandlePt.x;
                    float endDy = endPt.y - grabbedHandlePt.y;
                    // The grabbed handle becomes the moving end of the selection
                    if ((startDy * startDy) + (startDx * startDx) < (endDy * endDy) + (endDx * endDx)) {
                        this.selectedEndPt = startPt;
                        this.selectedStartPt = endPt;
                    }
                    // Equals the grabbed handle's own position, since the offset was taken from
                    // it.
                    this.starterSelectedEndPt = new PointF(this.dragOffsetPt.x + x, this.dragOffsetPt.y + y);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void refineSelection(OrientedSelection oriented, boolean force) {
        Selection selection = oriented.selection;
        this.beginHandlePt = selection.beginPt;
        this.endHandlePt = selection.endPt;
        this.handleOrientation = oriented.orientation;
        // Without force, points the user already chose are kept, and only the handle anchors
        // follow the refined selection.
        if (force || this.selectedStartPt == null) {
            this.selectedStartPt = selection.beginPt;
        }
        if (force || this.selectedEndPt == null) {
            this.selectedEndPt = selection.endPt;
        }
    }

    @Override
    public final void reset() {
        // With both points null, onTouchEvent consumes nothing until a tap or a refine sets them
        // again.
        this.selectedStartPt = null;
        this.selectedEndPt = null;
    }
}
