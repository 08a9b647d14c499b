/*
 * Picks the style for context-search suggest rich views on every get() call, so the result follows
 * the current state. Incognito wins when the optional helper is present and reports incognito.
 * Otherwise the dark style is used if dark theme is enabled, and the default style in all other
 * cases.
 */
package com.yandex.browser.lib.contextsearch;

import androidx.annotation.NonNull;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.suggest.helpers.Provider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class ContextSearchSuggestsThemeProvider implements Provider {

    public final DarkTheme darkTheme;
    public final Optional incognitoStateHelper;

    public ContextSearchSuggestsThemeProvider(@NonNull DarkTheme darkTheme,
                                              @NonNull Optional incognitoStateHelper) {
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public Integer get() {
        final Optional stateHelper = this.incognitoStateHelper;
        // An empty optional skips the incognito check entirely, so without a helper only dark
        // theme can change the result.
        if (stateHelper.isPresent() && ((IncognitoStateHelperImpl) stateHelper.get()).isIncognito()) {
            return R.style.ContextSearch_Suggests_RichViewColor_Incognito;
        }
        if (darkTheme.isEnabled()) {
            return R.style.ContextSearch_Suggests_RichViewColor_Dark;
        }
        return R.style.ContextSearch_Suggests_RichViewColor_Default;
    }

}
