package com.yandex.smartcam.view;

import android.view.View;

/**
 * Wraps a container view and adds nothing beyond ViewWrapperImpl.
 */
public final class ContainerWrapperImpl extends ViewWrapperImpl {
    public ContainerWrapperImpl(View view) {
        super(view);
    }
}
