/*
 * Frame layout that takes every touch event for itself, so its children never receive touches and
 * its own touch handling covers the whole area.
 */
package ru.yandex.searchlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class NonClickableFrameLayout extends FrameLayout {

    @TargetApi(21)
    public NonClickableFrameLayout(@NonNull Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NonClickableFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NonClickableFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Returning true intercepts from the first down event onward, so children get no events,
     * clicks included, and every event reaches this layout's onTouchEvent.
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        return true;
    }
}
