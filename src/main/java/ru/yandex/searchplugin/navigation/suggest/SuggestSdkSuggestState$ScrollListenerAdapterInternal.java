/*
 * Hides the keyboard when the user starts dragging the suggest list. This is skipped entirely when
 * the view's mIsKeyboardShownOnScroll flag was set, and that flag is read only once, at
 * construction. SuggestSdkSuggestState sets mIsAutoScrollExpected on each query change, and the
 * next dragging transition uses up that flag instead of hiding the keyboard. Before hiding, the
 * controller's before-hide listener, if any, is told first.
 */
package ru.yandex.searchplugin.navigation.suggest;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase;

public final class SuggestSdkSuggestState$ScrollListenerAdapterInternal extends RecyclerView.OnScrollListener {
    public final SuggestSdkSuggestState suggestState;
    /**
     * Set by the state on text change and reset here after it absorbs exactly one dragging event.
     */
    public boolean mIsAutoScrollExpected;

    public final boolean mKeyboardHiddenOnScroll;

    public SuggestSdkSuggestState$ScrollListenerAdapterInternal(SuggestSdkSuggestState suggestState) {
        this.suggestState = suggestState;
        this.mIsAutoScrollExpected = false;
        this.mKeyboardHiddenOnScroll = suggestState.getSuggestView().mIsKeyboardShownOnScroll;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!this.mKeyboardHiddenOnScroll) {
            // Only state 1 (SCROLL_STATE_DRAGGING) triggers anything; idle and settling
            // transitions return at once.
            if (newState != 1) {
                return;
            }
            if (this.mIsAutoScrollExpected) {
                this.mIsAutoScrollExpected = false;
                return;
            }
            SuggestSdkSuggestState suggestSdkSuggestState = this.suggestState;
            BottomMenuBookPlayerViewHolderSyntheticLambda0 bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0 = ((SuggestViewControllerBase) suggestSdkSuggestState.container).mOnBeforeHideKeyboardListener;
            if (bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0 != null) {
                ((KeyboardOverlayControllerBase) bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0.f$0).onBeforeHideKeyboard();
            }
            suggestSdkSuggestState.getSuggestView().hideKeyboard(false, null, false);
        }
    }
}
