/*
 * State with id 0 for a SuggestViewControllerBase, in which the suggest view is hidden. Activation
 * sets the view to GONE and recalculates the content container margins. Back presses are not
 * consumed.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.view.View;

public final class InactiveState extends SuggestViewControllerState {

    @Override
    public final int getContentSize() {
        return -1;
    }

    @Override
    public final int getStateId() {
        return 0;
    }

    public InactiveState(SuggestViewControllerBase suggestViewControllerBase) {
        super(suggestViewControllerBase);
    }

    @Override
    public final void onActivate() {
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        View view = (SuggestView) suggestViewControllerBase.mSuggestViewWrapper.mView;
        // Hide the suggest view (View.GONE) and relayout the content
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
            // Runs only on an actual change to GONE, so repeated activation or a missing view
            // causes no relayout.
            setupContentContainerMargins();
        }
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }
}
