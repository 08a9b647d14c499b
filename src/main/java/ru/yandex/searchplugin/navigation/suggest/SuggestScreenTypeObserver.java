/*
 * Forwards notifications that the suggest screen type changed to its controller, which recomputes
 * whether the suggest list is shown.
 */
package ru.yandex.searchplugin.navigation.suggest;

public final class SuggestScreenTypeObserver {
    public final SuggestsVisibilityController controller;

    public SuggestScreenTypeObserver(SuggestsVisibilityController suggestsVisibilityController) {
        this.controller = suggestsVisibilityController;
    }

    public final void onSuggestScreenTypeChanged() {
        this.controller.updateSuggestsVisibility();
    }
}
