/*
 * Holds the wow surface's size, offset and content view, and keeps the header icon's contour
 * matched to the dark theme. At construction it registers a listener on the view provider and an
 * observer on the dark theme, so no separate attach step is needed. updateTheme draws a contour of
 * the configured thickness in dark mode and removes the contour in light mode.
 */
package com.yandex.browser.turboapps.wow;

import android.content.Context;
import android.graphics.Point;

import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class WowViewController {
    public final WowViewProvider viewProvider;
    public final com.yandex.yatagan.Lazy stateController;
    public final DarkTheme darkTheme;

    public final Context context;
    public final WowFeatureAggregator features;
    /**
     * Final and allocated once, so any offset update must change its x and y in place.
     */
    public final Point surfaceOffset;
    public final AlertDialogBuilder delegate;

    /**
     * Width, height and the content view start at 0, 0 and null until they are assigned.
     */
    public int width;
    public int height;
    public ContentViewParent contentView;

    public WowViewController(WowViewProvider wowViewProvider, com.yandex.yatagan.Lazy wowViewStateController,
            DarkTheme darkTheme, Context context, WowFeatureAggregator features,
            AlertDialogBuilder alertDialogBuilder) {
        this.viewProvider = wowViewProvider;
        this.stateController = wowViewStateController;
        this.darkTheme = darkTheme;
        this.context = context;
        this.features = features;
        this.delegate =alertDialogBuilder;
        this.surfaceOffset = new Point();
        wowViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 27));
            // Neither registration is undone in this class.
            this.darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 11));
    }



    /**
     * getDimension returns the thickness in pixels as a float. In light mode the value 0 makes the
     * contour disappear.
     */
    public void updateTheme() {
        ((ScalingRoundedCornersImageView) ((Lazy) this.viewProvider.icon$delegate).getValue()).setContourThickness(darkTheme.isEnabled() ? context.getResources().getDimension(R.dimen.bro_wow_header_icon_contour_thickness) : 0.0f);
    }
}
