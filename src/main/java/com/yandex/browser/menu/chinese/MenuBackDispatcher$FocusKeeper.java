/*
 * Keeps focus in step with the sliding menu's expand state. tryRestoreFocus runs again whenever
 * the menu recycler's focus changes or the expand controller reports a state change. When toState
 * maps expandStep to -1, the recycler is made unfocusable and focus is handed to the root view.
 * Any other state makes the recycler focusable and pulls focus into it.
 */
package com.yandex.browser.menu.chinese;

import android.view.View;

import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

public final class MenuBackDispatcher$FocusKeeper implements View.OnFocusChangeListener, MenuExpandController$MenuExpansionStateListener {
    public final MenuBackDispatcher dispatcher;

    public MenuBackDispatcher$FocusKeeper(MenuBackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onExpandStateChanged() {
        tryRestoreFocus();
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        tryRestoreFocus();
    }

    public final void tryRestoreFocus() {
        MenuBackDispatcher menuBackDispatcher = this.dispatcher;
        SlidingMenuViewProvider slidingMenuViewProvider = menuBackDispatcher.mViewProvider;
        if (slidingMenuViewProvider.isViewPrepared()) {
            // When requestFocus below gives the recycler focus, the resulting focus callback ends
            // here instead of requesting focus again.
            if (slidingMenuViewProvider.getSlidingRecyclerView().isFocused()) {
                return;
            }
            if (MenuExpandController.toState(menuBackDispatcher.mExpandController.expandStep) == -1) {
                View slidingRecyclerView = slidingMenuViewProvider.getSlidingRecyclerView();
                // Focusability is cleared first so the root's focus search cannot land back on the
                // recycler. The 33 passed below is View.FOCUS_UP.
                slidingRecyclerView.setFocusable(false);
                slidingRecyclerView.setFocusableInTouchMode(false);
                View rootView = slidingRecyclerView.getRootView();
                if (rootView != null) {
                    rootView.requestFocus(33);
                }
            } else {
                View slidingRecyclerView2 = slidingMenuViewProvider.getSlidingRecyclerView();
                slidingRecyclerView2.setFocusable(true);
                slidingRecyclerView2.setFocusableInTouchMode(true);
                slidingRecyclerView2.requestFocus();
                // If focus is requested while the recycler is in a layout pass, a callback is also
                // posted to run later from the view's message queue.
                if (slidingMenuViewProvider.getSlidingRecyclerView().isInLayout()) {
                    slidingMenuViewProvider.getSlidingRecyclerView().post(new DefaultMenuController$$ExternalSyntheticLambda2(this, 1));
                }
            }
        }
    }
}
