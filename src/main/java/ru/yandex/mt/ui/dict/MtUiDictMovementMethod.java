/*
 * Lets taps on dictionary text reach click-handling spans. onTouchEvent keeps the widget and text
 * of the latest touch and passes the event to a GestureDetector, whose listener gets this method
 * object. getTargetSpan then maps an event's coordinates to a span through those stored
 * references, so it returns null before the first touch.
 */
package ru.yandex.mt.ui.dict;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.yandex.browser.ui.TouchGestureListener;

/**
 * Lets the dictionary's spans take taps: a tap on a span that is a ClickListener calls its
 * onClick.
 */
public final class MtUiDictMovementMethod extends BaseMovementMethod {

    public interface ClickListener {
        void onClick();
    }

    private final GestureDetector gestureDetector;
    private TextView widget;
    private Spannable buffer;

    public MtUiDictMovementMethod(Context context) {
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this, 26));
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The references are stored before the detector runs, so any lookup made while this event
        // is handled sees the current widget.
        this.widget = widget;
        this.buffer = buffer;
        return gestureDetector.onTouchEvent(event);
    }

    /** The span under the touch that takes clicks, or null when there is none. */
    public ClickListener getTargetSpan(MotionEvent event) {
        final TextView widget = this.widget;
        final Spannable buffer = this.buffer;
        final Layout layout = widget != null ? widget.getLayout() : null;
        // Returns null before any touch, or while the view has no layout yet.
        if (layout == null || buffer == null) {
            return null;
        }
        // For example, a touch at x = 100 with 16 px of left padding and no scroll gives 84 in
        // layout coordinates.
        final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        final ClickListener[] spans = buffer.getSpans(offset, offset, ClickListener.class);
        // When spans overlap at the offset, only the first one returned by getSpans gets the
        // click.
        return spans.length > 0 ? spans[0] : null;
    }
}
