/*
 * Checkable camera control: reset drops the click listener, then unchecks the view.
 */
package com.yandex.smartcam.view;

import android.view.View;
import android.widget.Checkable;

public final class CheckableButtonWrapperImpl extends CameraControlWrapperImpl {
    public CheckableButtonWrapperImpl(View view, VisibleStateControlEnablingStrategy visibleStateControlEnablingStrategy) {
        super(view, visibleStateControlEnablingStrategy);
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapperImpl, com.yandex.smartcam.view.CameraControlWrapper
    public final void reset() {
        super.reset();
        setChecked(false);
    }

    /**
     * Casts on every call, so a view that does not implement Checkable throws ClassCastException
     * here.
     */
    public final void setChecked(boolean checked) {
        ((Checkable) this.view).setChecked(checked);
    }
}
