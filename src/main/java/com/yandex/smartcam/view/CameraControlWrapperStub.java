/*
 * No-op camera control that holds no view. It always reports unsupported and every other method
 * does nothing, so callers can invoke the full contract without branching.
 */
package com.yandex.smartcam.view;

import android.view.View;

public final class CameraControlWrapperStub implements CameraControlWrapper {
    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final boolean isSupported() {
        // Stays false even after setSupported(true), since that setter ignores its argument.
        return false;
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void reset() {
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setContentDescription(String description) {
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setInvisible(boolean invisible) {
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setOnClickListener(View.OnClickListener onClickListener) {
    }

    @Override // com.yandex.smartcam.view.CameraControlWrapper
    public final void setSupported(boolean supported) {
    }
}
