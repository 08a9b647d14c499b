/*
 * Reads the active tab stroke width in pixels and the stroke color from resources once, at
 * construction, and keeps them together with the Resources they came from.
 */
package com.yandex.browser.tablist.view;

import android.content.res.Resources;

import com.yandex.yazeka.R;

public final class TabListRoundedTabGuidelines {
    public final int activeTabStrokeWidth;
    public final int activeTabStrokeColor;

    public final Resources resources;

    public TabListRoundedTabGuidelines(Resources resources) {
        this.resources = resources;

        activeTabStrokeWidth = resources.getDimensionPixelSize(R.dimen.tablist_active_tab_stroke_width);
        activeTabStrokeColor = resources.getColor(R.color.tablist_active_tab_stroke_color, null);
    }
}
