/*
 * Resource adapter for the teaser view that clears the capture canvas with CLEAR mode at the start
 * of each capture, so every pixel is transparent and earlier content does not remain under the new
 * drawing.
 */
package com.yandex.browser.inside.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

public final class InsideTeaserController$InsideResourceAdapter extends ViewResourceAdapter {

    public InsideTeaserController$InsideResourceAdapter(View view) {
        super(view);
    }

    @Override
    public final void onCaptureStart(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

}
