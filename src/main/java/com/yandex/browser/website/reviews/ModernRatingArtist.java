/*
 * Draws a rating icon followed by a text value inside the reviews drawable. The icon is read at
 * every draw from the e field of the e0 object given to the constructor, and nothing is drawn
 * while that field is null. The value text goes to the right of the icon in bold with the counter
 * color, and it is skipped while mValue is empty, which is its starting value. Alpha, color filter
 * and theme change only the text paint, never the icon.
 */
package com.yandex.browser.website.reviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

import ru.rustore.sdk.appupdate.e0;

public final class ModernRatingArtist implements WebsiteReviewsDrawable$Artist {
    /**
     * Horizontal inset placed before the icon and counted again after the value in
     * getIntrinsicWidth.
     */
    public final int mLeft;
    public final int mIconHeight;
    public final int mIconWidth;
    public final Context mContext;
    public final e0 mRemoteRatingIcon;
    public final int mValueMargin;
    public final Paint mValuePaint;
    public final Rect mValueRect;
    public String mValue;

    public ModernRatingArtist(
    final Context context,
    final e0 iconcache,
    final int mLeft) {
        this.mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.mValueRect = new Rect();
        this.mValue = "";
        this.mContext = context;
        Resources resources = context.getResources();
        this.mValuePaint.setColor(
                ResourcesCompat.getColor(
                        context.getResources(), R.color.bro_website_inside_omnibox_button_counter_text_color, null));
        this.mValuePaint.setTextAlign(Paint.Align.LEFT);
        this.mValuePaint.setTextSize(
                (float) resources.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_counter_text_size));
        this.mValuePaint.setTypeface(
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold));
        resources.getDimension(R.dimen.bro_website_reviews_tray_counter_offset_x);
        this.mValuePaint.ascent();
        this.mValuePaint.descent();
        resources.getDimension(R.dimen.bro_website_reviews_tray_counter_center_y);
        Resources resources2 = context.getResources();
        this.mLeft = mLeft;
        this.mIconHeight = resources2.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_icon_height);
        this.mIconWidth = resources2.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_icon_width);
        this.mValueMargin =
                resources2.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_icon_count_margin);
        this.mRemoteRatingIcon = iconcache;
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Read on every draw rather than kept, so a drawable placed in that field later shows up
        // on the next draw.
        Drawable icon = (Drawable) this.mRemoteRatingIcon.e;
        if (icon != null) {
            icon.setBounds(
                    this.mLeft, 0, this.mLeft + this.mIconWidth, this.mIconHeight);
            icon.draw(canvas);
            if (!this.mValue.isEmpty()) {
                // x sits after the icon plus the margin. The baseline is the icon height minus the
                // paint descent plus 1, so the text bottom meets the icon bottom; for example, an
                // icon height of 40 and a descent of 5 give baseline 36.
                canvas.drawText(
                        this.mValue,
                        ((float) this.mLeft) + ((float) this.mIconWidth) + ((float) this.mValueMargin),
                        (((float) this.mIconHeight) - this.mValuePaint.descent()) + 1.0F,
                        this.mValuePaint);
            }
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.mIconHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width is mLeft on both sides plus the icon width and the width of mValueRect.
        return this.mLeft + this.mIconWidth + this.mValueRect.width() + this.mLeft;
    }

    @Override
    public final void setAlpha(final int i) {
        this.mValuePaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.mValuePaint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTheme(final ColorTheme colorTheme) {
        // Uses the theme strategy's tray text filter, replacing any filter set through
        // setColorFilter.
        this.mValuePaint.setColorFilter(
                colorTheme
                        .mStrategy
                        .getTrayTextFilter(this.mContext));
    }
}
