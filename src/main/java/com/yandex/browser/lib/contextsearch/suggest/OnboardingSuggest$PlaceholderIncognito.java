/*
 * Incognito placeholder onboarding variant that forwards both strings to OnboardingSuggest.
 */
package com.yandex.browser.lib.contextsearch.suggest;

public final class OnboardingSuggest$PlaceholderIncognito extends OnboardingSuggest {
    public OnboardingSuggest$PlaceholderIncognito(String str, String str2) {
        super(str, str2);
    }
}
