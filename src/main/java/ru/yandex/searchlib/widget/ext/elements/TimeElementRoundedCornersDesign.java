/*
 * The time element in the rounded-corners design: it always takes NewsElement's time branch, swaps
 * in rounded layouts, and only toggles the alarm icon's visibility, leaving its drawable to the
 * layout.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.widget.RemoteViews;

import com.yandex.yazeka.R;

public final class TimeElementRoundedCornersDesign extends NewsElement {
    @Override
    public final int getLayoutRes() {
        return this.mLayoutRes == 1 ? R.layout.searchlib_widget_rounded_corners_design_time_element_big : R.layout.searchlib_widget_rounded_corners_design_time_element;
    }

    @Override
    public final void updateAlarmIcon(RemoteViews remoteViews, boolean z) {
        remoteViews.setViewVisibility(R.id.alarm_icon, z ? 0 : 8);
    }

    public TimeElementRoundedCornersDesign(int i) {
        super(i);
    }
}
