/*
 * An edit text with forced fading edges that passes on no touch input, so a gesture that starts on
 * it goes on to the views around it.
 */
package com.yandex.browser.sentry.panels.field.phone.fake;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yandex.browser.ui.EditTextWithForceFadingEdge;

public class FakeFieldTextView extends EditTextWithForceFadingEdge {

    public FakeFieldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeFieldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FakeFieldTextView(Context context) {
        super(context);
    }

    // Touches are never handled by this view.
    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        // Returning false marks the event as not consumed, so Android sends no later events of the
        // same gesture to this view.
        return false;
    }

}
