package ru.yandex.searchplugin.navigation.suggest;

/**
 * The exit process that runs an action once the suggest view is hidden, so that an external app or
 * a tab opens after the view is gone.
 */
public final class SuggestViewControllerBase$1 extends VisibleSuggestViewControllerState$ExitProcess {
    public final Runnable action;

    public SuggestViewControllerBase$1(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onPostHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener) {
        action.run();
    }
}
