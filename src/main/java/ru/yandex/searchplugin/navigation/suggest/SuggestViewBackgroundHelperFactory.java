package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl;

/**
 * Hands the suggest view component to the suggest controller, which builds its background helper
 * from the component's transparency policy.
 */
public final class SuggestViewBackgroundHelperFactory {
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl suggestViewComponent;

    public SuggestViewBackgroundHelperFactory(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl suggestViewComponent) {
        this.suggestViewComponent = suggestViewComponent;
    }
}
