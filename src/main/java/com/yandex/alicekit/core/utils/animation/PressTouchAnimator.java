package com.yandex.alicekit.core.utils.animation;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the view (through the delegate) while it is pressed and brings it back on release. The
 * touch is not consumed, so clicks still reach the view.
 */
public final class PressTouchAnimator implements View.OnTouchListener {
    /** The pressed value, as a part of the normal one. */
    private static final float PRESSED_FRACTION = 0.6f;

    private final View view;
    private final float normalValue;
    private final AlphaAnimatorDelegate delegate;

    public PressTouchAnimator(View view, float normalValue, AlphaAnimatorDelegate delegate) {
        this.view = view;
        this.normalValue = normalValue;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                delegate.animate(view.animate(), normalValue * PRESSED_FRACTION);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                delegate.animate(view.animate(), normalValue);
                break;
            default:
                break;
        }
        return false;
    }
}
