/*
 * Backs a camera control with a real view and routes visibility and enabling through the given
 * strategy. The effective enabled state is the view's enabled flag at construction combined with
 * the support flag. Both setSupported and setInvisible pass isEnabled && isSupported to the
 * strategy.
 */
package com.yandex.smartcam.view;

import android.view.View;

import com.yandex.asm.userclick.AsmOnClick;

public class CameraControlWrapperImpl extends ViewWrapperImpl implements CameraControlWrapper {
    public final VisibleStateControlEnablingStrategy controlEnablingStrategy;
    /**
     * Snapshot of view.isEnabled() taken once in the constructor; nothing shown refreshes it.
     */
    public boolean isEnabled;
    public boolean isSupported;

    public CameraControlWrapperImpl(View view, VisibleStateControlEnablingStrategy visibleStateControlEnablingStrategy) {
        super(view);
        this.controlEnablingStrategy = visibleStateControlEnablingStrategy;
        this.isEnabled = view.isEnabled();
        view.getVisibility();
        // Controls start as supported until setSupported(false) is called.
        this.isSupported = true;
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final boolean isSupported() {
        return this.isSupported;
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public void reset() {
        setOnClickListener(null);
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setContentDescription(String description) {
        this.view.setContentDescription(description);
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setInvisible(boolean invisible) {
        // Example: invisible=true with isEnabled=true and isSupported=false asks the strategy for
        // visible=false and enabled=false.
        this.controlEnablingStrategy.setVisible(this.view, !invisible, this.isEnabled && this.isSupported);
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.view.setOnClickListener(AsmOnClick.wrapClickListener(onClickListener));
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setSupported(boolean supported) {
        this.isSupported = supported;
        this.controlEnablingStrategy.setEnabled(this.view, this.isEnabled && supported);
    }
}
