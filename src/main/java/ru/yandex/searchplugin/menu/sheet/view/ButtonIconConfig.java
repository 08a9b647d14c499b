/*
 * Converts a fixed set of density-independent sizes to pixels for the current display and loads
 * the mask, background and highlight resources for drawing bottom-sheet button icons. All values
 * are computed once in the constructor and then read through public final fields. If decoding runs
 * out of memory, loading falls back to a shared stub bitmap. The two paint caches start empty for
 * callers to fill.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;

import com.yandex.android.utils.UiUtils;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.images.DrawableProvider;
import ru.yandex.searchplugin.images.ImageUtils;

public final class ButtonIconConfig {

    /**
     * Radii derived from 7dp and 9dp; for example, at density 2.0 they come to about 14 and 18 px.
     */
    public final int markInnerRadius;
    public final int markOuterRadius;
    public final int dp2;
    /**
     * These are declared float but hold the int result of dpToPx widened to float, so they are
     * always whole pixel values.
     */
    public final float dp4;
    public final float dp7;
    public final float dp9;
    public final float dp11;
    public final int dp24;
    public final int dp48;
    public final int dp68;
    public final Bitmap maskBitmap;
    public final Paint maskPaint;
    @DrawableRes
    public final int backgroundResource;
    public final Drawable highlightDrawable;
    /**
     * Sparse int-keyed caches with an initial capacity of 3; nothing in this class puts entries
     * into them.
     */
    public final SparseArray<Paint> mIndicatorFillPaintCache = new SparseArray<>(3);
    public final SparseArray<Paint> mCounterPaintCache = new SparseArray<>(3);
    /**
     * Read in pixels from a dimension resource rather than through the dp helper, so it follows
     * the configured resource value.
     */
    public final int mCounterTextSize;

    public ButtonIconConfig(final Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        markInnerRadius = UiUtils.dpToPx(7, displayMetrics);
        markOuterRadius = UiUtils.dpToPx(9, displayMetrics);
        dp2 = UiUtils.dpToPx(2, displayMetrics);
        dp4 = UiUtils.dpToPx(4, displayMetrics);
        UiUtils.dpToPx(6, displayMetrics);
        dp7 = UiUtils.dpToPx(7, displayMetrics);
        dp9 = UiUtils.dpToPx(9, displayMetrics);
        dp11 = UiUtils.dpToPx(11, displayMetrics);
        UiUtils.dpToPx(12, displayMetrics);
        dp24 = UiUtils.dpToPx(24, displayMetrics);
        dp48 = UiUtils.dpToPx(48, displayMetrics);
        dp68 = UiUtils.dpToPx(68, displayMetrics);

        Bitmap maskBitmap;
        final Bitmap stubBitmap = DrawableProvider.STUB_BITMAP;
        try {
            // There are three outcomes: a missing drawable leaves maskBitmap null, a
            // BitmapDrawable reuses its own bitmap, and any other drawable is rasterized by
            // ImageUtils.
            final Drawable drawable = context.getDrawable(R.drawable.bottom_sheet_mask);
            if (drawable == null) {
                maskBitmap = null;
            } else if (drawable instanceof BitmapDrawable) {
                maskBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                maskBitmap = ImageUtils.drawableToBitmapForceDraw(drawable);
            }
        } catch (OutOfMemoryError e) {
            maskBitmap = stubBitmap;
        }
        this.maskBitmap = maskBitmap;
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // DST_IN keeps the destination only where the mask has alpha, so drawing the mask with
        // this paint clips an icon that was already drawn to the mask's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setColor(Color.WHITE);

        backgroundResource = R.drawable.bottom_sheet_icon_background;

        Drawable highlightDrawable;
        final Bitmap highlightStubBitmap = DrawableProvider.STUB_BITMAP;
        try {
            final Drawable drawable = context.getDrawable(R.drawable.bottom_sheet_icon_highlight);
            // Unlike the mask, the highlight is never left null: both a null drawable and an
            // OutOfMemoryError wrap the stub bitmap in a BitmapDrawable.
            highlightDrawable = drawable != null ? drawable :
                    new BitmapDrawable(context.getResources(), highlightStubBitmap);
        } catch (OutOfMemoryError e) {
            highlightDrawable = new BitmapDrawable(context.getResources(), highlightStubBitmap);
        }

        this.highlightDrawable = highlightDrawable;
        Resources resources = context.getResources();
        mCounterTextSize = resources.getDimensionPixelSize(R.dimen.bottom_sheet_icon_counter_text_size);
    }
}
