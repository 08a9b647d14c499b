/*
 * Defines hooks run around hiding a visible suggest state; NOOP supplies an empty post-hide step
 * and onPreHide does nothing by default, so subclasses override only what they need.
 */
package ru.yandex.searchplugin.navigation.suggest;

public abstract class VisibleSuggestViewControllerState$ExitProcess {
    public static final VisibleSuggestViewControllerState$ExitProcess NOOP = new VisibleSuggestViewControllerState$ExitProcess() {
        @Override
        public final void onPostHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener) {
        }
    };

    public abstract void onPostHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener);

    public void onPreHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener) {
    }
}
