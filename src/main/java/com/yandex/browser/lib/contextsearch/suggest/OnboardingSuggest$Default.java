/*
 * Onboarding suggest variant that passes both strings unchanged to OnboardingSuggest.
 */
package com.yandex.browser.lib.contextsearch.suggest;

public final class OnboardingSuggest$Default extends OnboardingSuggest {
    public OnboardingSuggest$Default(String str, String str2) {
        super(str, str2);
    }
}
