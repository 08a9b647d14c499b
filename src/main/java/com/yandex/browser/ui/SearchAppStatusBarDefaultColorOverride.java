/*
 * Supplies the search app's default status bar color, chosen from the dark theme and incognito
 * state. The four candidate colors are resolved from resources once, at construction. defaultState
 * starts with the computed override, and the instance registers itself as an observer with both
 * the dark theme and the incognito helper. Callers get only an immutable view of the state.
 */
package com.yandex.browser.ui;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.ui.R;

public final class SearchAppStatusBarDefaultColorOverride implements StatusBarDefaultColorOverride {
    public final DarkTheme darkTheme;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final int darkColor;
    public final int lightColor;
    public final int lightIncognitoColor;
    public final int darkIncognitoColor;
    /**
     * Mutable holder, exposed to callers only through getDefaultColor.
     */
    public final SafeLiveData defaultState;

    public SearchAppStatusBarDefaultColorOverride(DarkTheme darkTheme, YandexBrowserMainActivity yandexBrowserMainActivity, IncognitoStateHelperImpl incognitoStateHelper) {
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
        this.darkColor = ContextCompat.getColor(yandexBrowserMainActivity, R.color.color_background_primary_dark);
        this.lightColor = ContextCompat.getColor(yandexBrowserMainActivity, R.color.color_background_primary_light);
        this.lightIncognitoColor = ContextCompat.getColor(yandexBrowserMainActivity, R.color.color_applied_other_incognito_bars_light);
        this.darkIncognitoColor = ContextCompat.getColor(yandexBrowserMainActivity, R.color.color_applied_other_incognito_bars_dark);
        this.defaultState = new SafeLiveData(getStatusBarColorOverride());
        darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 12));
        incognitoStateHelper.addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 8));
    }

    @Override
    public final SafeImmutableLiveData getDefaultColor() {
        return this.defaultState.toImmutable();
    }

    /**
     * Dark with incognito gives darkIncognitoColor, and dark without it gives darkColor. Light
     * with incognito gives lightIncognitoColor, and light without it gives lightColor. The other
     * arguments are fixed except the second one.
     */
    public final StatusBarColorOverride getStatusBarColorOverride() {
        boolean enabled = this.darkTheme.isEnabled();
        IncognitoStateHelperImpl incognitoStateHelperImpl = this.incognitoStateHelper;
        if (enabled) {
            int i = incognitoStateHelperImpl.isIncognito() ? this.darkIncognitoColor : this.darkColor;
            return new StatusBarColorOverride(i, false, 0.0f, false, Color.BLACK, null, false);
        }
        // The second argument is !isIncognito, so it is true only for light non-incognito and
        // false in every dark case. isIncognito is read twice here.
        return new StatusBarColorOverride(incognitoStateHelperImpl.isIncognito() ? this.lightIncognitoColor : this.lightColor, !incognitoStateHelperImpl.isIncognito(), 0.0f, false, Color.BLACK, null, false);
    }
}
