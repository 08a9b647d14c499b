/*
 * Draws a filled rectangle whose four corners each get a big or a small radius, used as a bubble
 * background. onBoundsChange picks each corner's radius from the bits of mItemType, clamping the
 * big radius to half the shorter side. draw paints each corner as a pie wedge. It then fills the
 * rest with up to five horizontal bands whose edges step inward by the corner radii. The paint is
 * antialiased, and the drawable reports itself as translucent.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.yandex.yazeka.R;

public final class DialogItemDrawable extends Drawable {
    public final Rect mBounds;
    public final Paint mPaint;
    public int mRadiusBig;
    public int mRadiusSmall;
    /**
     * Radius per corner, indexed 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. These are
     * recomputed on every bounds change.
     */
    public final int[] mRadii = new int[4];
    public final Rect mTempRect = new Rect();
    public final RectF mTempRectF = new RectF();
    /**
     * A set bit i gives corner i the small radius. The default of 1 makes only the top-left corner
     * small.
     */
    public int mItemType = 1;

    public DialogItemDrawable(Resources resources, int backgroundColor) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the arcs.
        Paint paint = new Paint(1);
        this.mPaint = paint;
        Rect rect = new Rect();
        this.mBounds = rect;
        Color.alpha(backgroundColor);
        this.mRadiusBig = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_big);
        this.mRadiusSmall = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_small);
        paint.setColor(backgroundColor);
    }

    /**
     * Draws the corner as a pie slice of a circle sized to that corner's radius. A radius of zero
     * draws nothing. The slice sweeps 110 degrees, starting 10 degrees before its quadrant, so it
     * overlaps the neighbouring bands. Example: corner 1 starts at (90+180)%360-10 = 260 and ends
     * at 370, covering the 270 to 360 quadrant.
     */
    public final void drawCorner(int corner, Rect rect, Canvas canvas) {
        int diameter = this.mRadii[corner] * 2;
        if (diameter <= 0) {
            return;
        }
        float startAngle = (corner * 90 + 180) % 360 - 10.0F;
        float size = diameter;
        RectF rectF = this.mTempRectF;
        rectF.set(0.0F, 0.0F, size, size);
        // Corners 0 and 3 sit on the left edge, corners 0 and 1 on the top edge.
        rectF.offset(corner != 0 && corner != 3 ? rect.right - diameter : rect.left,
                corner != 0 && corner != 1 ? rect.bottom - diameter : rect.top);
        canvas.drawArc(rectF, startAngle, 110.0F, true, this.mPaint);
    }

    public final void drawRect(Canvas c, Rect r) {
        // Skips bands of zero or negative height, such as the top band when a top corner has
        // radius zero.
        if (r.height() <= 0) {
            return;
        }
        c.drawRect(r, this.mPaint);
    }

    @Override
    public final void draw(Canvas c) {
        Rect bounds = getBounds();
        Rect rect = this.mBounds;
        rect.set(bounds);
        drawCorner(0, rect, c);
        drawCorner(1, rect, c);
        drawCorner(2, rect, c);
        drawCorner(3, rect, c);
        int[] iArr = this.mRadii;
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        // The smaller and larger top radii, and the smaller and larger bottom radii, set where
        // each band starts and ends.
        int min = Math.min(i, i2);
        int max = Math.max(i, i2);
        int min2 = Math.min(i4, i3);
        int max2 = Math.max(i4, i3);
        Rect rect2 = this.mTempRect;
        // Top band, between the two top arcs, as tall as the smaller top radius.
        rect2.set(rect.left + i, rect.top, rect.right - i2, rect.top + min);
        drawRect(c, rect2);
        // Fills the strip between the smaller and larger top radii beside the smaller corner. It
        // is shifted right when the left corner is the larger one. Example: left radius 8, right
        // radius 4 and width 100 give x 0..92, shifted to 8..100, over y 4..8.
        rect2.set(rect.left, rect.top + min, rect.right - max, rect.top + max);
        if (i == max) {
            rect2.offset(max, 0);
        }
        drawRect(c, rect2);
        // Middle band spans the full width between the larger top radius and the larger bottom
        // radius.
        rect2.set(rect.left, rect.top + max, rect.right, rect.bottom - max2);
        drawRect(c, rect2);
        // Mirror of the second band for the two bottom corners, using the bottom radii.
        rect2.set(rect.left, rect.bottom - max2, rect.right - max2, rect.bottom - min2);
        if (i4 == max2) {
            rect2.offset(max2, 0);
        }
        drawRect(c, rect2);
        // Bottom band, between the two bottom arcs.
        rect2.set(rect.left + i4, rect.bottom - min2, rect.right - i3, rect.bottom);
        drawRect(c, rect2);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the rounded corners leave transparent pixels.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        int i;
        super.onBoundsChange(bounds);
        Rect bounds2 = getBounds();
        Rect rect = this.mBounds;
        rect.set(bounds2);
        int width = rect.width();
        int height = rect.height();
        int i2 = 0;
        // Example: a big radius of 24 on a 100x30 bubble is clamped to 15. The small radius is not
        // clamped.
        int min = Math.min(this.mRadiusBig, Math.min(width, height) / 2);
        while (true) {
            int[] iArr = this.mRadii;
            if (i2 < iArr.length) {
                // A set bit in mItemType gives that corner the small radius.
                if (((this.mItemType >> i2) & 1) == 1) {
                    i = this.mRadiusSmall;
                } else {
                    i = min;
                }
                iArr[i2] = i;
                i2++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new IllegalStateException("Alpha chanel not supported");
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
