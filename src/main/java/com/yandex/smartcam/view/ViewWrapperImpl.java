package com.yandex.smartcam.view;

import android.view.View;

/**
 * Base of the camera screen's wrappers, each around one view that it keeps in view.
 */
public abstract class ViewWrapperImpl {
    public final View view;

    public ViewWrapperImpl(View view) {
        this.view = view;
    }
}
