/*
 * Draws a folder icon with one tile per tab. Each tile is a rounded square with a white radial
 * gradient; once setFavicon supplies a bitmap for its slot, the bitmap is fitted and centred in
 * the same square with matching rounded corners. Tile positions come from drawingConfigs, picked
 * by tabsCount, so a tabsCount above three makes draw throw, and zero draws nothing. Each slot has
 * its own Paint whose shader setFavicon replaces, and setAlpha and setColorFilter change every
 * paint at once.
 */
package com.yandex.browser.tablist.view.grid;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.yandex.alice.quark.impl.InitErrors$StartError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class FolderFaviconsDrawable extends Drawable {

    /**
     * The outer index is tabsCount - 1 and the inner index is the slot. Some tiles in the
     * three-tab layout start at negative offsets and so extend past the drawable's top-left
     * bounds.
     */
    public static final List<List<FolderFaviconsDrawable$Config>> drawingConfigs = CollectionsKt.listOf(
            Collections.singletonList(
                    new FolderFaviconsDrawable$Config(1.0f, 1.0f, 22f, 6f)),
            CollectionsKt.listOf(
                    new FolderFaviconsDrawable$Config(0.67f, 0.67f, 14.67f, 4f),
                    new FolderFaviconsDrawable$Config(10.58f, 10.58f, 12.83f, 3f)),
            CollectionsKt.listOf(
                    new FolderFaviconsDrawable$Config(-2.33f, -3.33f, 14.67f, 4f),
                    new FolderFaviconsDrawable$Config(14.58f, 3.58f, 12.83f, 4f),
                    new FolderFaviconsDrawable$Config(3.42f, 15.42f, 9.17f, 3f))
    );

    public final ArrayList<Paint> faviconPaints;
    public final ArrayList<Bitmap> favicons;

    public final Context context;
    public final int tabsCount;

    public final Paint bgPaint;
    public final Matrix tempMatrix;
    public final RectF tempDst;
    public final RectF tempSrc;

    public FolderFaviconsDrawable(Context context, int tabsCount) {
        this.context = context;
        this.tabsCount = tabsCount;

        Paint paint = new Paint();
        // The gradient is centred on the origin with radius 0.75. draw scales a unit square by the
        // tile size around the tile centre, so the gradient spans three quarters of a tile from
        // its centre, fading from opaque white to translucent white.
        paint.setShader(new RadialGradient(0.0f, 0.0f, 0.75f, new int[] {-1, 0x22ffffff}, null, Shader.TileMode.CLAMP));
        this.bgPaint = paint;

        // One Paint and one null bitmap per slot, so slots 0 to tabsCount-1 are valid for
        // setFavicon.
        ArrayList<Paint> arrayList = new ArrayList<>(this.tabsCount);
        for (int i = 0; i < this.tabsCount; i++) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            arrayList.add(paint2);
        }
        this.faviconPaints = arrayList;

        ArrayList<Bitmap> arrayList2 = new ArrayList<>(this.tabsCount);
        for (int i2 = 0; i2 < this.tabsCount; i2++) {
            arrayList2.add(null);
        }
        this.favicons = arrayList2;

        this.tempMatrix = new Matrix();
        this.tempSrc = new RectF();
        this.tempDst = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < this.tabsCount; i++) {

            FolderFaviconsDrawable$Config config = drawingConfigs.get(this.tabsCount - 1).get(i);

            float faviconLeftPx = InitErrors$StartError.dip(this.context, config.left);
            float faviconTopPx = InitErrors$StartError.dip(this.context, config.top);
            float faviconSizePx = InitErrors$StartError.dip(this.context, config.size);
            float faviconCornerRadiusPx = InitErrors$StartError.dip(this.context, config.radius);

            // Tile square in canvas pixels, offset from the top-left corner of the bounds.
            float dstLeft = this.getBounds().left + faviconLeftPx;
            float dstTop = this.getBounds().top + faviconTopPx;
            float dstRight = dstLeft + faviconSizePx;
            float dstBottom = dstTop + faviconSizePx;

            RectF dst = this.tempDst;
            dst.set(dstLeft, dstTop, dstRight, dstBottom);

            int saveColor = canvas.save();
            canvas.translate(dst.centerX(), dst.centerY());
            try {
                int saveScale = canvas.save();
                canvas.scale(faviconSizePx, faviconSizePx, 0.0f, 0.0f);
                // The radius is divided by the size because the canvas is scaled by the size: a 22
                // px tile with radius 6 px gives 6/22 ≈ 0.27 in unit space, which becomes 6 again
                // after scaling.
                float containerCornerRadius = faviconCornerRadiusPx / faviconSizePx;
                try {
                    canvas.drawRoundRect(-0.5f, -0.5f, 0.5f, 0.5f, containerCornerRadius, containerCornerRadius, this.bgPaint);
                } finally {
                    canvas.restoreToCount(saveScale);
                }
            } finally {
                canvas.restoreToCount(saveColor);
            }

            Bitmap favicon = this.favicons.get(i);
            if (favicon != null) {
                Matrix matrix = this.tempMatrix;
                matrix.reset();

                float faviconWidth = favicon.getWidth();
                float faviconHeight = favicon.getHeight();

                this.tempSrc.set(0.0f, 0.0f, faviconWidth, faviconHeight);
                // CENTER keeps the aspect ratio; a 64x32 bitmap in a 44 px square scales by 44/64
                // and is centred vertically.
                matrix.setRectToRect(tempSrc, dst, Matrix.ScaleToFit.CENTER);

                int saveMatrix = canvas.save();
                canvas.concat(matrix);
                try {
                    // The radius is expressed in bitmap pixels so it matches the tile after the
                    // matrix. A 12 px radius, 44 px size and 64 px wide bitmap give 12*64/44 ≈
                    // 17.5, which the 44/64 scale turns back into 12.
                    float faviconCornerRadius = faviconCornerRadiusPx *
                            (float) Math.max(favicon.getWidth(), favicon.getHeight()) /
                            faviconSizePx;
                    // The paint carries the BitmapShader, so filling this round rect in bitmap
                    // coordinates draws the favicon with rounded corners.
                    canvas.drawRoundRect(0.0f, 0.0f,
                            (float) favicon.getWidth(), (float) favicon.getHeight(),
                            faviconCornerRadius, faviconCornerRadius,
                            this.faviconPaints.get(i));
                } finally {
                    canvas.restoreToCount(saveMatrix);
                }
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.bgPaint.setAlpha(alpha);

        for (Paint paint : this.faviconPaints) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.bgPaint.setColorFilter(colorFilter);

        for (Paint paint : this.faviconPaints) {
            paint.setColorFilter(colorFilter);
        }
    }

    /**
     * index must be below tabsCount or ArrayList.set throws. A null bitmap clears the shader so
     * draw skips the slot, and invalidateSelf requests a redraw.
     */
    public final void setFavicon(int index, Bitmap bitmap) {
        this.favicons.set(index, bitmap);
        if (bitmap != null) {
            this.faviconPaints.get(index).setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            this.faviconPaints.get(index).setShader(null);
        }
        this.invalidateSelf();
    }
}
