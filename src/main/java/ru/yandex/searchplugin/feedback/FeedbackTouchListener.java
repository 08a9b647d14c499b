/*
 * Lets a view be dragged inside its parent and still act as a button. A press records the raw
 * touch point, and each move shifts the view by the finger's delta, clamped to the parent bounds.
 * A release clicks only if no movement happened. lastCoordinates and lastAction carry state
 * between events, so a move without a prior press is ignored.
 */
package ru.yandex.searchplugin.feedback;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class FeedbackTouchListener implements View.OnTouchListener {
    public int lastAction;
    public Pair lastCoordinates;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Codes follow MotionEvent: 0 is down, 1 up, 2 move. Any other action, such as cancel,
        // returns false.
        if (action != 0) {
            boolean z = true;
            if (action != 1) {
                if (action != 2) {
                    z = false;
                } else {
                    Pair pair = this.lastCoordinates;
                    if (pair != null) {
                        float lastX = ((Number) pair.component1()).floatValue();
                        float lastY = ((Number) pair.component2()).floatValue();
                        // Deltas use raw screen coordinates, which do not shift as the view moves.
                        // For example, from (100,200) to (110,195) the view moves 10 right and 5
                        // up.
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        float x = view.getX() + dx;
                        float y = view.getY() + dy;
                        ViewGroup parentView = (ViewGroup) view.getParent();
                        // The clamp keeps the view wholly inside the parent: in a 1000-wide
                        // parent, a 200-wide view stays between 0 and 800. If the view is wider
                        // than the parent, the range is empty and coerceIn throws.
                        view.setX(RangesKt.coerceIn(x, 0.0f, parentView.getWidth() - view.getWidth()));
                        view.setY(RangesKt.coerceIn(y, 0.0f, parentView.getHeight() - view.getHeight()));
                        this.lastCoordinates = new Pair(Float.valueOf(event.getRawX()), Float.valueOf(event.getRawY()));
                        // Any nonzero delta, even one pixel, marks the gesture as a drag and
                        // blocks the click on release.
                        if (!(dx == 0.0f) || !(dy == 0.0f)) {
                            this.lastAction = 2;
                        }
                    } else {
                        z = false;
                    }
                }
            } else {
                // Only a release after an unmoved press clicks. After a drag, the release is
                // consumed without clicking.
                if (this.lastAction == 0) {
                    view.performClick();
                }
            }
            return z;
        } else {
            // A press resets both fields, so each gesture starts as a possible click.
            this.lastCoordinates = new Pair(Float.valueOf(event.getRawX()), Float.valueOf(event.getRawY()));
            this.lastAction = 0;
        }
        return true;
    }
}
