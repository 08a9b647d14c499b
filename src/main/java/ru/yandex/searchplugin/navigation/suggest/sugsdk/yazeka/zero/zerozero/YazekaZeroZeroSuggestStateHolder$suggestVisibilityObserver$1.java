/*
 * Marks the zero-zero suggest as shown by writing the preference flag the predicate checks once
 * visibility turns false. True values change nothing, and a null value throws on unboxing.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import androidx.lifecycle.Observer;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class YazekaZeroZeroSuggestStateHolder$suggestVisibilityObserver$1 implements Observer<Boolean> {

    @Override
    public void onChanged(final Boolean isSuggestVisible) {
        if (!isSuggestVisible.booleanValue()) {
            CommonPreferences.setBoolean("yazeka_zero_zero_suggest_shown", true);
        }
    }
}
