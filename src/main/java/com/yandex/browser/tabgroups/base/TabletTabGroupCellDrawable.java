/*
 * Favicon cell drawable for tab-group rows that draws only the favicon, never the host text. An
 * optional circular background and a circular stroke border can be enabled. needDrawBackground
 * decides both the circle shape and whether the main color fills the background. mIsDrawBorder is
 * read on every draw, so changing it takes effect on the next invalidation.
 */
package com.yandex.browser.tabgroups.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.yandex.browser.ui.AbstractCellDrawable;
import com.yandex.yazeka.R;

public final class TabletTabGroupCellDrawable extends AbstractCellDrawable {

    public final Paint mBorderPaint;
    public boolean mIsDrawBorder;
    public final boolean mNeedDrawBackground;

    /**
     * Passes empty strings and null to the base cell drawable. It sets screen density from the
     * display metrics and marks the drawable as needing an update, then invalidates it so the
     * first draw recomputes its content.
     */
    public TabletTabGroupCellDrawable(Context context, Uri uri, boolean needDrawBackground) {
        super(context, uri, "", "", null);
        mBorderPaint = new Paint();
        mNeedDrawBackground = needDrawBackground;

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(context.getResources().getColor(R.color.bro_bookmark_border_color, null));
        mScreenDensity = context.getResources().getDisplayMetrics().densityDpi;

        mNeedsUpdate = true;
        invalidateSelf();
    }

    @Override
    public final void drawAboveBackground(Canvas canvas) {
        if (mIsDrawBorder) {
            // The radius uses integer halving of the bounds width: width 48 gives a circle of
            // radius 24 centred at (24, 24), and width 47 gives radius 23. The circle is drawn
            // relative to the canvas origin.
            float radius = getBounds().width() / 2;
            canvas.drawCircle(radius, radius, radius, mBorderPaint);
        }
    }

    @Override
    public final boolean drawMainColorOnBackground() {
        return mNeedDrawBackground;
    }

    @Override
    public final float getMaxWidth(int width) {
        // Imposes no cap: the full available width and height are allowed.
        return width;
    }

    @Override
    public final float getMaxHeight(int height) {
        return height;
    }

    @Override
    public final boolean isCircleShape() {
        return mNeedDrawBackground;
    }

    @Override
    public final boolean isDrawHost() {
        return false;
    }

    @Override
    public final boolean isDrawFavIcon() {
        return true;
    }
}
