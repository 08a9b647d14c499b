package com.yandex.smartcam.view;

import android.view.View;

import flex.engine.ui.UiController;

/**
 * Wraps a container view and adds nothing beyond UiController.
 */
public final class ContainerWrapperImpl extends UiController {
    public ContainerWrapperImpl(View view) {
        super(view);
    }
}
