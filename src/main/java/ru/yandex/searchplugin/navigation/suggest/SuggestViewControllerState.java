package ru.yandex.searchplugin.navigation.suggest;

/**
 * A state of a SuggestViewControllerBase (inactive, suggest, voice search, destroyed), picked by
 * its id. The controller activates and deactivates its current state and hands it the back
 * presses, query changes and lifecycle calls; a state that does not handle one ignores it.
 * Only the visible states return themselves from asVisibleState.
 */
public abstract class SuggestViewControllerState {
    public final SuggestViewControllerBase container;
    /** The query selection end and start saved when the state is left; negative until saved. */
    public int size = -1;
    public int capacity = -1;

    public SuggestViewControllerState(SuggestViewControllerBase container) {
        this.container = container;
    }

    public abstract int getStateId();

    public abstract int getContentSize();

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public VisibleSuggestViewControllerState asVisibleState() {
        return null;
    }

    public void onQueryTextChanged(CharSequence query) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public final SuggestView getSuggestView() {
        return (SuggestView) container.mSuggestViewWrapper.getView();
    }
}
