/*
 * Visible state for voice search, identified by state id 5. Activating it shows the suggest view,
 * sets up content margins and opens a result session. Any query text change shows the keyboard and
 * switches the controller to state 2.
 */
package ru.yandex.searchplugin.navigation.suggest;

public final class VoiceSearchState extends VisibleSuggestViewControllerState {
    public VoiceSearchState(SuggestViewControllerBase suggestViewControllerBase) {
        super(suggestViewControllerBase);
    }

    @Override
    public final void onActivate() {
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        ((SuggestView) suggestViewControllerBase.mSuggestViewWrapper.getView()).setVisibility(0);
        // Margins are set after the view is made visible and before the session opens.
        setupContentContainerMargins();
        SuggestViewControllerState objectPool = suggestViewControllerBase.mState;
        suggestViewControllerBase.mSuggestViewResultListener.onOpenSession();
    }

    @Override
    public final int getStateId() {
        return 5;
    }

    @Override
    public final void onQueryTextChanged(CharSequence charSequence) {
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        ((SuggestView) suggestViewControllerBase.mSuggestViewWrapper.getView()).showKeyboard();
        // The new text itself is not used; any change leaves voice search for state 2.
        suggestViewControllerBase.changeState(2);
    }

    @Override
    public final int getContentSize() {
        return -1;
    }
}
