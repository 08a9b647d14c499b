package com.yandex.div.zoom;

import android.view.MotionEvent;
import android.view.View;

/**
 * A merged touch listener: each kind is the touch handling of one owner (2: address title bar,
 * 3: foreign sessions list, 4: history list, 5: overlay view, 6: labelled seek bar). The bodies of
 * these kinds are in no file.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public ZoomTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        throw new IllegalStateException("kind " + kind + ": body in no file");
    }
}
