package com.yandex.smartcamera.textcore.tracking;

import android.view.MotionEvent;

import com.yandex.smartcam.view.ScalableLayout;

/**
 * Base of the text selection touch handlers (the role the merged xflags Flag played for them).
 * name is the callback for live selection updates, defaultValue the one for a finished selection;
 * both receive a Selection.
 */
public abstract class SelectionRectHandler implements ScalableLayout.SingleTapListener {
    public final Object name;
    public final Object defaultValue;

    public SelectionRectHandler(Object name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void refineSelection(OrientedSelection selection, boolean force);

    public abstract void reset();
}
