package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl;

/**
 * Hands the suggest view component to the suggest controller, which builds its suggests
 * visibility controller from the component's activity graph.
 */
public final class SuggestsVisibilityControllerFactory {
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl suggestViewComponent;

    public SuggestsVisibilityControllerFactory(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl suggestViewComponent) {
        this.suggestViewComponent = suggestViewComponent;
    }
}
