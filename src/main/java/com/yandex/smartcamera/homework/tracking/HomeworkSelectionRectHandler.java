/*
 * Turns touches on the preview into text selections. A single tap becomes a small square selection
 * of type 1, sent at once to both the change and finish callbacks. After a long press, each move
 * event reports a type 2 selection from the long-press point to the finger and can scroll the
 * preview through AutoscrollBehavior when the finger nears the bottom sheet or the top edge. The
 * release event sends the final selection and ends the drag. The two fields carry long-press state
 * from the gesture listener into onTouchEvent.
 */
package com.yandex.smartcamera.homework.tracking;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.tracking.OrientedSelection;
import com.yandex.smartcamera.textcore.tracking.Selection;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandler;

import com.yandex.smartcamera.bottomsheet.PreviewScrollingController;

import kotlin.jvm.functions.Function1;


public final class HomeworkSelectionRectHandler extends SelectionRectHandler {
    public final GestureDetectorCompat gestureDetector;
    public final PreviewScrollingController previewScrollingController;
    /**
     * Set only in onLongPress and cleared on each new down event and on the ACTION_UP that ends a
     * long-press drag; while it is null, moves still autoscroll but send no selection.
     */
    public PointF longPressDownPoint;
    public boolean isLongPress;

    public HomeworkSelectionRectHandler(Context context, PreviewScrollingController previewScrollingController, final CheckSelectionFunctionRef onSelectionChanged, final CheckSelectionFunctionRef onSelectionFinished) {
        super(onSelectionChanged, onSelectionFinished);
        this.previewScrollingController = previewScrollingController;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                isLongPress = false;
                longPressDownPoint = null;
                return super.onDown(motionEvent);
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                isLongPress = true;
                longPressDownPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                // Consumes scroll gestures only after a long press has fired, so the detector
                // reports ordinary scrolls as unhandled.
                return isLongPress;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The radius is in view pixels and builds a 40 by 40 square around the tap: a tap
                // at (100, 200) gives corners (80, 180) and (120, 220).
                float touchRadius = 20.0F;

                PointF beginPt = new PointF(e.getX() - touchRadius, e.getY() - touchRadius);
                PointF endPt = new PointF(e.getX() + touchRadius, e.getY() + touchRadius);

                Selection selection = new Selection(beginPt, endPt, 1);
                // Both callbacks fire at once with equal but separate Selection objects, so a tap
                // is reported as a change and as an immediately finished selection.
                onSelectionChanged.invoke(selection);
                onSelectionFinished.invoke(new Selection(beginPt, endPt, 1));
                return true;
            }
        }, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a long press is active, ACTION_MOVE (2) and ACTION_UP (1) are handled here and
        // bypass the gesture detector; any other action, and every event before the long press,
        // goes to the detector.
        boolean longPressActive = this.isLongPress;
        if (longPressActive) {
            int actionMasked = event.getActionMasked();
            PointF downPoint;
            if (actionMasked != 2) {
                if (actionMasked == 1) {
                    // On release the final type 2 selection goes to the function in the inherited
                    // defaultValue field, while moves use the function in name.
                    downPoint = this.longPressDownPoint;
                    if (downPoint != null) {
                        ((Function1) this.defaultValue).invoke(new Selection(downPoint, new PointF(event.getX(), event.getY()), 2));
                    }

                    // Clearing both fields ends the drag, so later events go back to the gesture
                    // detector until another long press fires.
                    this.longPressDownPoint = null;
                    this.isLongPress = false;
                    return true;
                }
            } else {
                float yTouchPoint = event.getY();
                PreviewScrollingController controller = this.previewScrollingController;

                int y = (int) yTouchPoint;
                AutoscrollBehavior controllerImpl = (AutoscrollBehavior) controller.pending;
                View biggerView = controllerImpl.viewRef != null ? (View) controllerImpl.viewRef.get() : null;
                if (biggerView != null) {
                    View bottomSheet = controllerImpl.bottomSheet != null ? (View) controllerImpl.bottomSheet.get() : null;
                    if (bottomSheet != null) {
                        int bottomSheetHeight;
                        if (controllerImpl.bsBehavior != null) {
                            BottomSheetBehavior behaviour = controllerImpl.bsBehavior;

                            // The part of the preview treated as covered by the sheet is its
                            // half-expanded ratio times its height, e.g. 0.5 × 1000 = 500 px;
                            // without a behavior it is 0.
                            float a = behaviour.getHalfExpandedRatio();
                            float b = bottomSheet.getHeight();

                            bottomSheetHeight = (int) (a * b);
                        } else {
                            bottomSheetHeight = 0;
                        }

                        // Scroll the preview when the drag reaches the bottom sheet or the top edge
                        int newTopPos = biggerView.getTop() + y;
                        if (newTopPos > biggerView.getHeight() - bottomSheetHeight || newTopPos <= 0) {
                            // Example: view top -200, finger y 1500 gives newTopPos 1300; view
                            // height 1600 minus 500 is 1100, so it scrolls; sheet top 1200 gives
                            // expectedY -100 and a target top of -300, clamped, and scrollTo runs
                            // only if that differs from the current top.
                            int expectedY = bottomSheet.getTop() - newTopPos;
                            int newBiggerViewTopPos = controllerImpl.clampVerticalScrollRange(biggerView.getTop() + expectedY, biggerView);
                            if (newBiggerViewTopPos != biggerView.getTop()) {
                                controllerImpl.scrollTo(newBiggerViewTopPos, true);
                            }
                        }
                    }
                }

                // The selection runs from the long-press point to the current finger position with
                // type 2 and is sent after any autoscroll; the event is consumed whether or not a
                // selection was sent.
                downPoint = this.longPressDownPoint;
                if (downPoint != null) {
                    ((Function1) this.name).invoke(new Selection(downPoint, new PointF(event.getX(), event.getY()), 2));
                    return true;
                }

                return true;
            }
        }

        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean onScaleTouchEvent(MotionEvent event, float focusX, float focusY) {
        return false;
    }

    @Override
    public void onScaleSingleTap(float x, float y) {

    }

    @Override
    public void refineSelection(OrientedSelection detectedObjects, boolean isAfterZoomIn) {

    }
}
