/*
 * Linear layout that does not pass its pressed state down, so pressing it leaves the children's
 * pressed look unchanged.
 */
package ru.yandex.searchlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NonTouchableLinearLayout extends LinearLayout {

    @TargetApi(21)
    public NonTouchableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NonTouchableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NonTouchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonTouchableLinearLayout(Context context) {
        super(context);
    }

    /**
     * Left empty so setPressed on this layout stops here instead of marking every child pressed as
     * the ViewGroup default does.
     */
    @Override
    public final void dispatchSetPressed(final boolean pressed) {
        // Do nothing
    }
}
