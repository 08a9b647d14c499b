/*
 * Derives the navigation bar's default color and icon style from two inputs, dark theme and
 * incognito, and publishes them as a NavigationBarColorOverride through live data. The four colors
 * are resolved once from resources in the constructor. getDefaultColor picks one of them, and
 * update republishes only when the color or the icon flag has changed. Consumers read the
 * immutable view returned by getDefaultState, while writes go through the mutable one.
 */
package com.yandex.browser.theme;

import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarDefaultColorController;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.yazeka.R;

public final class SearchAppNavigationBarDefaultColorController implements NavigationBarDefaultColorController {
    public final DarkTheme darkTheme;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final int darkColor;
    public final int lightColor;
    public final int lightIncognitoColor;
    public final int darkIncognitoColor;
    public int defaultColor;
    public boolean isDarkIconsDefault;
    /**
     * Only this class writes the mutable live data; defaultState wraps it for read-only use.
     */
    public final SafeLiveData mutableDefaultState;
    public final SafeImmutableLiveData defaultState;

    public SearchAppNavigationBarDefaultColorController(DarkTheme theme, final Window window, IncognitoStateHelperImpl incognitoStateHelper) {
        this.darkTheme = theme;
        this.incognitoStateHelper = incognitoStateHelper;
        this.darkColor = ContextCompat.getColor(window.getContext(), R.color.color_background_primary_dark);
        this.lightColor = ContextCompat.getColor(window.getContext(), R.color.color_background_primary_light);
        this.lightIncognitoColor = ContextCompat.getColor(window.getContext(), R.color.color_applied_other_incognito_bars_light);
        this.darkIncognitoColor = ContextCompat.getColor(window.getContext(), R.color.color_applied_other_incognito_bars_dark);
        theme.addObserver(new DarkThemeObserverDispatcher(this, 7));
        incognitoStateHelper.addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 7));
        this.defaultColor = getDefaultColor();
        // Dark icons are chosen only for the light, non-incognito bar; either dark theme or
        // incognito turns them off.
        this.isDarkIconsDefault = !theme.isEnabled() && !incognitoStateHelper.isIncognito();
        this.mutableDefaultState = new SafeLiveData(new NavigationBarColorOverride(this.defaultColor, this.isDarkIconsDefault, null, false));
        this.defaultState = this.mutableDefaultState.toImmutable();
    }

    public final int getDefaultColor() {
        // The two flags select one of four colors: dark theme with incognito uses
        // darkIncognitoColor, dark theme alone uses darkColor, incognito alone uses
        // lightIncognitoColor, and neither uses lightColor.
        if (darkTheme.isEnabled()) {
            return incognitoStateHelper.isIncognito() ? darkIncognitoColor : darkColor;
        }
        return incognitoStateHelper.isIncognito() ? lightIncognitoColor : lightColor;
    }

    @Override
    public final SafeImmutableLiveData getDefaultState() {
        return defaultState;
    }
    public final void update() {
        int defaultColor = getDefaultColor();
        boolean isDarkIconsDefault = (!darkTheme.isEnabled()) && (!incognitoStateHelper.isIncognito());
        // Comparing against the cached fields avoids emitting an identical override. For example,
        // in dark theme, turning incognito on leaves the icon flag false and changes only the
        // color from darkColor to darkIncognitoColor, so an override is emitted only if those two
        // differ.
        if (defaultColor == this.defaultColor && isDarkIconsDefault == this.isDarkIconsDefault) {
            return;
        }
        this.defaultColor = defaultColor;
        this.isDarkIconsDefault = isDarkIconsDefault;
        NavigationBarColorOverride override = new NavigationBarColorOverride(this.defaultColor, this.isDarkIconsDefault, null, false);
        this.mutableDefaultState.setValue(override);
    }
}
