package ru.yandex.searchplugin.navigation.suggest;

/**
 * The exit process of a back press: once the suggest view is hidden, the result listener is told
 * the suggest was cancelled.
 */
public final class SuggestViewControllerBase$3 extends VisibleSuggestViewControllerState$ExitProcess {
    @Override
    public final void onPostHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener) {
        suggestViewResultListener.onCancel();
    }
}
