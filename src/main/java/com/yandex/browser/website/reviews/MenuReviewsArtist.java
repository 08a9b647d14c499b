/*
 * Renders the menu's reviews vote bar by wrapping a DiagramArtist built from menu dimension
 * resources. The constructor fixes the three paints and the sizes. setCount forwards the vote
 * counts to the artist together with the fixed width, and draw hands over the paints in the order
 * neutral, negative, positive that drawDiagram expects. Theme changes go through setColorFilter,
 * which touches only the neutral paint.
 */
package com.yandex.browser.website.reviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class MenuReviewsArtist implements WebsiteReviewsDrawable$ReviewsArtist {
    public final DiagramArtist diagramArtist;
    public final Context context;
    public final float height;
    public final Paint negativePaint;
    public final Paint grayPaint;
    public final Paint positivePaint;
    public final float width;

    public MenuReviewsArtist(final Context context) {
        this.grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        final Resources resources = context.getResources();
        this.grayPaint.setColor(
                ResourcesCompat.getColor(
                        context.getResources(), R.color.bro_website_inside_omnibox_button_counter_text_color, null));
        this.positivePaint.setColor(
                ResourcesCompat.getColor(
                        context.getResources(), R.color.bro_website_review_positive_color, null));
        this.positivePaint.setStyle(Paint.Style.FILL);
        this.negativePaint.setColor(
                ResourcesCompat.getColor(
                        context.getResources(), R.color.bro_website_review_negative_color, null));
        this.negativePaint.setStyle(Paint.Style.FILL);
        // Dimensions are floats; getIntrinsicHeight and getIntrinsicWidth truncate them to int, so
        // 23.7 px reports 23.
        this.height = resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_height);
        this.width = resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_width);
        this.diagramArtist =
                new DiagramArtist(
                        resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_offset_x),
                        resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_offset_y),
                        this.height,
                        this.width,
                        resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_radius),
                        resources.getDimension(R.dimen.bro_website_reviews_menu_diagram_min_width),
                        resources.getDimension(
                                R.dimen.bro_website_reviews_menu_diagram_border_width));
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Argument order matters: grayPaint is the neutral bar, negativePaint is used for the
        // no-positive case and the right part, and positivePaint covers the no-negative case and
        // the left part.
        this.diagramArtist.drawDiagram(
                canvas, this.grayPaint, this.negativePaint, this.positivePaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int) this.width;
    }

    @Override
    public final void setAlpha(final int i) {
        // Alpha, unlike the color filter, is applied to all three paints, so fading affects the
        // whole bar.
        this.grayPaint.setAlpha(i);
        this.positivePaint.setAlpha(i);
        this.negativePaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        // Only the neutral paint is filtered, so the positive and negative colors stay fixed
        // across themes.
        this.grayPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void setCount(final long j, final long j2) {
        // Always passes the final resource width, so only the split point changes with the counts,
        // never the bar size.
        this.diagramArtist.prepareDiagramDimensions(this.width, j, j2);
    }

    @Override
    public final void setTheme(final ColorTheme colorTheme) {
        // Applies the theme strategy's tray icons filter to the neutral paint.
        setColorFilter(
                colorTheme
                        .mStrategy
                        .getTrayIconsFilter(this.context));
    }
}
