/*
 * Supplies view outlines for rounded clipping. The shape depends on which constructor built the
 * provider: a square sized from the view's width or height, a full rounded rectangle using the
 * button corner-radius dimension, or a rectangle rounded only on its top corners with a given
 * radius. getOutline switches on the stored kind and reads the view's current size on every call.
 */
package com.yandex.quark.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.buttons.StartPlusButton;
import com.yandex.yazeka.R;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    // Selects the outline shape; set by the constructor that was used.
    public final int kind;
    /**
     * For kind 0 this holds a selector passed through ordinal. For the other kinds it holds a
     * corner radius in pixels.
     */
    public final int diameterSource;

    public CircleOutlineProvider() {
        this.kind = 0;
        // getOutline converts this value with ordinal, and only the results 0 and 1 produce an
        // outline.
        this.diameterSource = 2;
    }

    public CircleOutlineProvider(MainButton button) {
        this.kind = 1;
        this.diameterSource = button.getContext().getResources().getDimensionPixelSize(R.dimen.ypay_button_corner_radius);
    }

    public CircleOutlineProvider(StartPlusButton button) {
        this.kind = 2;
        this.diameterSource = button.getContext().getResources().getDimensionPixelSize(R.dimen.ypay_button_corner_radius);
    }

    public CircleOutlineProvider(int diameterSource) {
        this.kind = 3;
        this.diameterSource = diameterSource;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                // In this kind, a null view or outline leaves the outline untouched.
                if (view != null && outline != null) {
                    int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.diameterSource);
                    int side;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Any other ordinal returns without setting a shape.
                            bl0$$ExternalSyntheticLambda0.m();
                            return;
                        }
                        side = view.getHeight();
                    } else {
                        side = view.getWidth();
                    }
                    // The radius is half the side. For example, a side of 48 gives a 48x48 box
                    // with radius 24, which is a circle. Integer division rounds down, so a side
                    // of 49 gives radius 24.
                    outline.setRoundRect(0, 0, side, side, side / 2);
                }
                return;
            case 1:
                // Kinds 1 and 2 clip the whole view with the same button corner radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.diameterSource);
                return;
            case 2:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.diameterSource);
                return;
            default: {
                // Extending the bottom edge by the radius rounds only the top corners.
                int width = view.getWidth();
                int height = view.getHeight();
                int radius = this.diameterSource;
                // For example, a 100x40 view with radius 8 gets a 100x48 box, so the rounded
                // bottom corners lie outside the view.
                outline.setRoundRect(0, 0, width, height + radius, radius);
                return;
            }
        }
    }

}
