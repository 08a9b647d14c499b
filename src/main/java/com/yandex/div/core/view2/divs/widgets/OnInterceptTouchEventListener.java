package com.yandex.div.core.view2.divs.widgets;

import android.view.MotionEvent;
import android.view.View;

/** Lets a widget's owner take part in its touch interception; true intercepts the event. */
public interface OnInterceptTouchEventListener {
    boolean onInterceptTouchEvent(View target, MotionEvent event);
}
