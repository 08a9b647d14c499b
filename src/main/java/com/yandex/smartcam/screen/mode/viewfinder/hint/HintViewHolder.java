package com.yandex.smartcam.screen.mode.viewfinder.hint;

import android.view.View;

public interface HintViewHolder {
    void bind(Hint hint);

    View getView();

    /**
     * Does nothing by default; override it to drop what bind attached.
     */
    default void unbind() {
    }
}
