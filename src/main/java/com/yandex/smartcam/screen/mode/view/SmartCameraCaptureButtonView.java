/*
 * Image button for capture that fades to 40% opacity when disabled and hides with INVISIBLE, so
 * its layout space stays reserved.
 */
package com.yandex.smartcam.screen.mode.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.yandex.smartcam.view.ShapeableImageButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartCameraCaptureButtonView extends ShapeableImageButton {
    public SmartCameraCaptureButtonView(Context context) {
        // Mask 2 leaves attributeSet null.
        this(context, null, 2, null);
    }

    public SmartCameraCaptureButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SmartCameraCaptureButtonView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final void setDefaultIcon(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows enabled on every call, so a button that is enabled again returns to full
        // opacity.
        setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void setVisible(boolean visible) {
        // 4 is INVISIBLE and 0 is VISIBLE.
        setVisibility(visible ? 0 : 4);
    }
}
