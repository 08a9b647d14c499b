/*
 * Draws the tray form of the reviews badge: a bubble icon, a text counter with the total number of
 * reviews, and a positive/negative diagram, all at fixed offsets read from dimension resources.
 * The constructor builds the paints, the text baseline and the DiagramArtist, and sets a starting
 * intrinsic size that has no counter text. setCount formats the total into mCount, measures it,
 * resizes the diagram and widens mIntrinsicWidth, so it must run before draw shows any number.
 * setAlpha, setColorFilter and setTheme push their values into the shared paints and the icon that
 * draw then uses.
 */
package com.yandex.browser.website.reviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.tracing.TraceApp;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class TrayReviewsArtist implements WebsiteReviewsDrawable$ReviewsArtist {
    @NonNull
    public final Drawable mDrawable;
    @NonNull
    public final Paint mGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Paint mPositivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Paint mNegativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Paint mCounterPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Rect mCounterRect = new Rect();
    @NonNull
    public final DiagramArtist mDiagramArtist;
    /**
     * Formatted counter text; it stays empty until setCount runs, and while empty draw skips the
     * text.
     */
    @NonNull
    public String mCount = "";
    @NonNull
    public final Context mContext;
    /**
     * Text baseline, not the visual center; it is shifted so that the glyphs are centered on the
     * counter_center_y dimension.
     */
    public final float mCounterCenterY;
    public final float mCounterOffsetX;
    public final int mDrawableLeft;
    public final int mDrawableTop;
    public final float mDiagramLeft;
    /**
     * Not final because setCount recomputes it from the measured counter width.
     */
    public int mIntrinsicWidth;
    public long mPositive;
    public long mNegative;
    public final int mIntrinsicHeight;

    public TrayReviewsArtist(@NonNull Context context) {
        mContext = context;
        @NonNull Resources res = context.getResources();
        // The icon is loaded once, and draw resets its bounds on every call.
        mDrawable = TraceApp.getDrawable(context, R.drawable.bro_bubble);

        mDrawableLeft = res.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_star_icon_offset_x);
        mDrawableTop = res.getDimensionPixelOffset(R.dimen.bro_website_reviews_tray_bubble_icon_offset_y);

        mGrayPaint.setColor(context.getResources().getColor(R.color.bro_website_inside_omnibox_button_counter_text_color, null));

        mCounterPaint.setColor(context.getResources().getColor(R.color.bro_website_inside_omnibox_button_counter_text_color, null));
        mCounterPaint.setTextAlign(Paint.Align.LEFT);
        mCounterPaint.setTextSize(res.getDimensionPixelSize(R.dimen.bro_website_reviews_tray_counter_text_size));
        mCounterPaint.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold));
        mCounterOffsetX = res.getDimension(R.dimen.bro_website_reviews_tray_counter_offset_x);

        // Ascent is negative and descent is positive, so their mean is the offset from the
        // baseline to the middle of the glyph box. For example, with ascent -12 and descent 4 the
        // offset is -4, and a center_y of 20 gives a baseline of 24.
        final float yAxisOffset = (mCounterPaint.ascent() + mCounterPaint.descent()) / 2.f;
        mCounterCenterY = res.getDimension(R.dimen.bro_website_reviews_tray_counter_center_y) - yAxisOffset;

        mPositivePaint.setColor(context.getResources().getColor(R.color.bro_website_review_positive_color, null));
        mPositivePaint.setStyle(Paint.Style.FILL);

        mNegativePaint.setColor(context.getResources().getColor(R.color.bro_website_review_negative_color, null));
        mNegativePaint.setStyle(Paint.Style.FILL);

        mDiagramLeft = res.getDimension(R.dimen.bro_website_reviews_tray_diagram_offset_x);
        // The fourth argument is the same gap that setCount computes as diagramRightIndentation,
        // here with no counter width added yet.
        mDiagramArtist = new DiagramArtist(
                mDiagramLeft,
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_offset_y),
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_height),
                mCounterOffsetX - mDiagramLeft,
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_radius),
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_min_width),
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_border_width)
        );
        final float diagramOffsetBottom = res.getDimension(R.dimen.bro_website_reviews_tray_diagram_bottom_offset);

        // Starting width with no counter text; setCount adds the text width. The cast truncates
        // any fraction.
        mIntrinsicWidth = (int) (mCounterOffsetX + mDiagramLeft);
        mIntrinsicHeight = (int) (res.getDimension(R.dimen.bro_website_reviews_tray_diagram_offset_y) +
                res.getDimension(R.dimen.bro_website_reviews_tray_diagram_height) + diagramOffsetBottom);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        @NonNull Drawable drawable = mDrawable;
        // Bounds are set to the icon's own intrinsic size at the fixed offset, whatever the canvas
        // size.
        drawable.setBounds(mDrawableLeft, mDrawableTop,
                mDrawableLeft + drawable.getIntrinsicWidth(), mDrawableTop + drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        if (!mCount.isEmpty()) {
            @NonNull String count = mCount;
            float x = mCounterOffsetX;
            float y = mCounterCenterY;
            @NonNull Paint counterPaint = mCounterPaint;
            canvas.drawText(count, x, y, counterPaint);
        }

        @NonNull Paint negativePaint = mNegativePaint;
        @NonNull Paint positivePaint = mPositivePaint;
        // Drawn last, so where the diagram overlaps the icon or the counter it appears on top.
        mDiagramArtist.drawDiagram(canvas, mGrayPaint, negativePaint, positivePaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        mGrayPaint.setAlpha(alpha);
        mCounterPaint.setAlpha(alpha);
        mPositivePaint.setAlpha(alpha);
        mNegativePaint.setAlpha(alpha);
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mGrayPaint.setColorFilter(colorFilter);
        mCounterPaint.setColorFilter(colorFilter);
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setCount(long positive, long negative) {
        mPositive = positive;
        mNegative = negative;

        // Example: 1234 gives 1234/1000 = 1, so the text is "1K+"; 10000 to 999999 always shows
        // "9K+"; 2500000 gives "2M+"; anything above 9999999 shows "9M+". Totals up to 999,
        // including 0, print as is.
        final long total = positive + negative;
        if (total <= 999) {
            mCount = String.valueOf(total);
        } else if (total <= 9999) {
            mCount = new StringBuilder().append((total / 1000)).append("K+").toString();
        } else if (total <= 999999) {
            mCount = "9K+";
        } else if (total <= 9999999) {
            mCount = new StringBuilder().append((total / 1000000)).append("M+").toString();
        } else {
            mCount = "9M+";
        }

        @NonNull String count = mCount;
        // The measured width drives both the diagram width and the new intrinsic width.
        mCounterPaint.getTextBounds(count, 0, count.length(), mCounterRect);

        float diagramRightIndentation = mCounterOffsetX - mDiagramLeft;
        float remainedWidth = diagramRightIndentation + mCounterRect.width();
        mDiagramArtist.prepareDiagramDimensions(remainedWidth, mPositive, mNegative);

        mIntrinsicWidth = (int) (mCounterOffsetX + mCounterRect.width() + mDiagramLeft);
    }

    @Override
    public void setTheme(@NonNull ColorTheme theme) {
        // Goes through setColorFilter, so the theme filter reaches the same three targets.
        @NonNull ColorFilter colorFilter = theme.mStrategy.getTrayIconsFilter(mContext);
        setColorFilter(colorFilter);
    }
}
