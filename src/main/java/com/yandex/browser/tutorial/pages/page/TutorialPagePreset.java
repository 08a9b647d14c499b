/*
 * Value object describing a tutorial: its id, the ordered pages, a factory that builds a view
 * provider for each page, a style value and two flags. Equality and hashing cover all six fields,
 * so presets built from equal parts compare equal and hash alike.
 */
package com.yandex.browser.tutorial.pages.page;

import android.content.Context;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class TutorialPagePreset {
    public final String id;
    /**
     * The pager adapter calls this with a context and a page and caches the result for each page.
     */
    public final Function2<Context, TutorialPage, ViewProvider> viewFactory;
    /**
     * List order sets pager positions: index i is position i, and the adapter's close page follows
     * the last page.
     */
    public final ArrayList<TutorialPage> pages;
    public final int style;
    public final boolean showClose;
    /**
     * The tap navigation listener passes this as the flag to prevPage and nextPage.
     */
    public final boolean animated;

    public TutorialPagePreset(String id,
                              Function2<Context, TutorialPage, ViewProvider> viewFactory,
                              ArrayList<TutorialPage> pages,
                              int style,
                              boolean showClose,
                              boolean animated) {
        this.id = id;
        this.viewFactory = viewFactory;
        this.pages = pages;
        this.style = style;
        this.showClose = showClose;
        this.animated = animated;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TutorialPagePreset)) {
            return false;
        }

        TutorialPagePreset otherPreset = (TutorialPagePreset) other;

        // id, viewFactory and pages are dereferenced directly, so a null in any of them throws
        // NullPointerException here and in hashCode.
        if (!id.equals(otherPreset.id)) {
            return false;
        }

        // Factories are compared with their own equals, so one without an equals override matches
        // only the same instance.
        if (!viewFactory.equals(otherPreset.viewFactory)) {
            return false;
        }

        if (!pages.equals(otherPreset.pages)) {
            return false;
        }

        if (style != otherPreset.style) {
            return false;
        }

        if (showClose != otherPreset.showClose) {
            return false;
        }

        return animated == otherPreset.animated;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order, covering the same fields
        // that equals compares.
        return (31 * (31 * (31 * (31 * (31 * id.hashCode() + viewFactory.hashCode()) + pages.hashCode()) + style) + Boolean.hashCode(showClose)) + Boolean.hashCode(animated));
    }

    @Override
    public String toString() {
        return "TutorialPagePreset(id=" + id + ", viewFactory=" + viewFactory + ", pages=" + pages + ", style=" + style + ", showClose=" + showClose + ", animated=" + animated + ")";
    }
}
