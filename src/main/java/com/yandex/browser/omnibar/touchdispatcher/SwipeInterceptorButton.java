/*
 * An image button that routes its touch events through a handler. The handler is built from the
 * system touch slop and a callback that wraps this button. onTouchEvent returns false for a null
 * event and otherwise sends the event back through that callback to the button's default touch
 * handling. setTouchListener accepts a listener but does not keep it.
 */
package com.yandex.browser.omnibar.touchdispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageButton;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.passman.ActivityHolder;

public class SwipeInterceptorButton extends AppCompatImageButton {
    /**
     * Created in every constructor, so it is never null once the button exists.
     */
    public final ActivityHolder mTouchHandler;

    public SwipeInterceptorButton(Context context) {
        super(context);
        this.mTouchHandler = initTouchHandler(context);
    }

    public SwipeInterceptorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mTouchHandler = initTouchHandler(context);
    }

    public SwipeInterceptorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mTouchHandler = initTouchHandler(context);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        ActivityHolder activityHolder = this.mTouchHandler;
        // A null event returns false before any default handling runs.
        if (event == null) {
            activityHolder.getClass();
            return false;
        }
        // Casts the callback's reporter back to a SwipeInterceptorButton and returns that button's
        // default touch result.
        return ((SwipeInterceptorButton) ((SplitInstallReporter) activityHolder.mActivityClass).reporter)
                .superOnTouchEvent(event);
    }

    /**
     * Called from each constructor with the button's own context. The scaled touch slop is the
     * distance in pixels a touch may move before the platform treats it as a scroll.
     */
    public final ActivityHolder initTouchHandler(Context context) {
        int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        return new ActivityHolder(new SplitInstallReporter(this, 20), scaledTouchSlop);
    }

    public void setTouchListener(MotionEventListener listener) {
        // Only null-checks the handler; the listener is not stored.
        this.mTouchHandler.getClass();
    }

    // Runs the button's default touch handling.
    private boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
