/*
 * Final state of a SuggestViewControllerBase, with state id 4 and content size -1. Activating it
 * detaches the listeners the controller put on the suggest view and its edit text. It also tears
 * down the keyboard overlay, removes the global layout observer and drops the result listener.
 * Back presses are never consumed in this state.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.view.View;

import com.yandex.android.view.ViewStubWrapperImpl;
import com.yandex.asm.userclick.AsmOnClick;

import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController;
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.utils.Display$ScreenVisibleAreasKeyboardLayoutObserver;

public final class DestroyedState extends SuggestViewControllerState {

    @Override
    public final int getContentSize() {
        return -1;
    }

    @Override
    public final int getStateId() {
        return 4;
    }

    public DestroyedState(SuggestViewControllerBase suggestViewControllerBase) {
        super(suggestViewControllerBase);
    }

    @Override
    public final void onActivate() {
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        ViewStubWrapperImpl prfHmacJce = suggestViewControllerBase.mSuggestViewWrapper;
        // Only the stub is cleared. The view, if inflated, is still read on the next line.
        prfHmacJce.mViewStub = null;
        final SuggestView suggestView = (SuggestView) prfHmacJce.mView;
        // The view may be absent. Listener removal is then skipped, but the keyboard and layout
        // cleanup below still runs.
        if (suggestView != null) {
            Object clickLog = AsmOnClick.log$delegate;
            suggestView.setOnClickListener(null);
            SuggestViewEditText textQueryView = suggestView.getTextQueryView();
            textQueryView.setOnBackPressedListener(null);
            textQueryView.setQueryTextListener(null);
            // The watcher is removed from the omnibox search edit, which needs the query view to
            // be an SsdkSuggestViewEditText.
            AliceDialogInputController.EditTextWatcher textWatcher = suggestViewControllerBase.mTextWatcher;
            ((SsdkSuggestViewEditText) textQueryView).omnibox.getSearchEdit().removeTextChangedListener(textWatcher);
        }
        KeyboardOverlayController keyboardOverlayController = suggestViewControllerBase.mKeyboardOverlayController;
        if (keyboardOverlayController != null) {
            keyboardOverlayController.onDestroy();
        }
        Display$ScreenVisibleAreasKeyboardLayoutObserver display$ScreenVisibleAreasKeyboardLayoutObserver = suggestViewControllerBase.mOnGlobalLayoutListener;
        if (display$ScreenVisibleAreasKeyboardLayoutObserver != null) {
            View view = display$ScreenVisibleAreasKeyboardLayoutObserver.mLayoutRoot;
            // The field is nulled after removal, so a repeat activation skips this step.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(display$ScreenVisibleAreasKeyboardLayoutObserver);
            suggestViewControllerBase.mOnGlobalLayoutListener = null;
        }
        // Dropped last, so nothing above can still deliver results to it.
        suggestViewControllerBase.mSuggestViewResultListener = null;
    }

    @Override
    public final void onDeactivate() {
        new PushException("Unable to perform action the SuggestStateController has been destroyed");
    }

    @Override
    public final boolean onBackPressed() {
        // Returns false so the back press is passed on rather than consumed.
        return false;
    }
}
