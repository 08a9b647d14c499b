/*
 * Overrides the address bar hint and title colors with dark-theme resources; the constructor just
 * passes its int on to DefaultAddressBarStrategy.
 */
package com.yandex.browser.theme.strategies;

import android.content.res.Resources;

import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.yazeka.R;

public final class SearchAppDarkSerpStrategy$SearchAppDarkAddressBarStrategy extends DefaultAddressBarStrategy {
    @Override
    public final int getHintColor(Resources resources) {
        // Passing null as the theme resolves the color without any theme attributes, which matches
        // the title color getter below.
        return resources.getColor(R.color.bro_omnibar_bottom_bar_dark_theme_hint_color, null);
    }

    @Override
    public final int getTitleColor(Resources resources) {
        return resources.getColor(R.color.color_text_and_icon_primary_dark, null);
    }

    public SearchAppDarkSerpStrategy$SearchAppDarkAddressBarStrategy(int i) {
        super(i);
    }
}
