/*
 * Viewfinder contract covering the frame rect and its visibility, hints, and the mode cover. The
 * default text helpers all lead to setHint(Hint), so implementers supply only that one.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import android.graphics.RectF;

import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint;
import com.yandex.xplat.xflags.Flag;

public interface SmartCameraViewfinderController {

    RectF getFrameRect();

    void setFrameVisible(boolean z);

    void setHint(Hint hint);

    /**
     * Argument order flips here: setHintText takes the Runnable first and builds a Hint.Text with
     * false.
     */
    default void setHint(String text, Runnable onClick) {
        setHintText(onClick, text);
    }

    default void setHintText(Runnable onClick, String text) {
        setHint(new Hint.Text(text, false, onClick));
    }

    /**
     * Same as setHintText, except the Hint.Text boolean is true instead of false.
     */
    default void setHintTextWithTail(Runnable onClick, String text) {
        setHint(new Hint.Text(text, true, onClick));
    }

    void setHintVisible(boolean z);

    void setModeCover(Flag cover);

    void setModeCoverVisible(boolean z);
}
