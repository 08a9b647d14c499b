/*
 * Wraps the zoom button as a camera control, installs an accessibility delegate on it, and keeps
 * the view given as the slider anchor.
 */
package com.yandex.smartcam.view;

import android.view.View;
import android.widget.Button;

import androidx.core.view.ViewCompat;

public final class ZoomButtonWrapperImpl extends CameraControlWrapperImpl {
    public final View sliderAnchorView;

    public ZoomButtonWrapperImpl(Button zoomButton,
                                 View sliderAnchorView,
                                 VisibleStateControlEnablingStrategy visibleControlStrategy) {
        super(zoomButton, visibleControlStrategy);
        ViewCompat.setAccessibilityDelegate(zoomButton, new CheckableImageButtonAccessibilityDelegate(zoomButton, 14));
        this.sliderAnchorView = sliderAnchorView;
    }

    @Override
    public void reset() {
        // reset drops the click and long-click listeners, so later taps on the button do nothing.
        setOnClickListener(null);
        view.setOnLongClickListener(null);
    }

}
