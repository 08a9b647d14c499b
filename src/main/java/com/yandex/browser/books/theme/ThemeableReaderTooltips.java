/*
 * Recolours a fixed set of tooltip views when the reader theme changes. The constructor stores
 * three lists, and changeTheme walks them in turn: bubbles get a background tint and text colour,
 * arrows get an image tint equal to the bubble background, and optional area views get their own
 * background tint.
 */
package com.yandex.browser.books.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import coil.util._Collections;

import java.util.Iterator;
import java.util.List;

public final class ThemeableReaderTooltips implements ReaderTheme$Themeable {

    /**
     * Elements are cast to TextView in changeTheme, so an element of another type throws
     * ClassCastException.
     */
    public final List textViews;

    public final List arrowViews;

    /**
     * May be null, in which case changeTheme skips area tinting; textViews and arrowViews have no
     * such check and must be non-null.
     */
    public final List tooltipAreaBackgrounds;

    @Override
    public final void changeTheme(ReaderTheme theme) {
        Iterator iterator = this.textViews.iterator();

        TextView textView;
        while (iterator.hasNext()) {
            textView = (TextView) iterator.next();
            _Collections.setBackgroundTintColorRes(theme.getTooltipBackgroundColorRes(), textView);
            _Collections.setTextColorRes(textView, theme.getTooltipTextColorRes());
        }

        iterator = this.arrowViews.iterator();

        ImageView arrowView;
        while (iterator.hasNext()) {
            arrowView = (ImageView) iterator.next();
            // Arrows take the tooltip background colour rather than a colour of their own, so
            // arrow and bubble share one tint.
            _Collections.setImageTintColorRes(arrowView, theme.getTooltipBackgroundColorRes());
        }

        List tooltipAreaBackgrounds = this.tooltipAreaBackgrounds;
        if (tooltipAreaBackgrounds != null) {
            Iterator areaIterator = tooltipAreaBackgrounds.iterator();

            while (areaIterator.hasNext()) {
                View area = (View) areaIterator.next();
                _Collections.setBackgroundTintColorRes(theme.getTooltipAreaBackgroundColorRes(), area);
            }
        }
    }

    public ThemeableReaderTooltips(List textViews, List arrowViews, List tooltipAreaBackgrounds) {
        this.textViews = textViews;
        this.arrowViews = arrowViews;
        this.tooltipAreaBackgrounds = tooltipAreaBackgrounds;
    }
}
