/*
 * Shows a static filled circle as a placeholder. The constructor sets up one CircleArtist with the
 * stub color and fill style. onSizeChanged recomputes the circle's center and size from the view
 * bounds, and onDraw passes the canvas to that artist.
 */
package com.yandex.alice.oknyx.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.yandex.quark.oknyx.CircleArtist;
import com.yandex.yazeka.R;

public class OknyxStubView extends View {

    public final CircleArtist mGrayCircleArtist;

    public OknyxStubView(Context context) {
        super(context);

        mGrayCircleArtist = new CircleArtist(1);
        mGrayCircleArtist.mShouldUseClipWorkaround = true;
        mGrayCircleArtist.setPaintStyle(Paint.Style.FILL);
        mGrayCircleArtist.setColor(context.getResources().getColor(R.color.oknyx_stub_color));
        mGrayCircleArtist.mIsVisible = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        mGrayCircleArtist.draw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        final int minDimension = Math.min(w, h);
        final CircleArtist circleArtist = mGrayCircleArtist;
        // The center uses the smaller side on both axes, so a non-square view places the circle in
        // its top-left square; for example w=300, h=200 gives center (100, 100).
        final int center = minDimension / 2;
        circleArtist.setCenter(center, center);
        // the circle takes 56% of the smaller side
        final float circleSize = minDimension * 56.0f / 100f;
        circleArtist.setSize(circleSize, circleSize);
    }
}
