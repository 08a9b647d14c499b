/*
 * Holds one provider handed in at construction as a public final field; nothing else is stored,
 * computed or changed after that.
 */
package com.yandex.browser.choicescreen;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class SearchAppChoiceScreenFlagOverrides {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl choiceScreenFlagOverrides;

    public SearchAppChoiceScreenFlagOverrides(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl choiceScreenFlagOverrides) {
        this.choiceScreenFlagOverrides = choiceScreenFlagOverrides;
    }
}
