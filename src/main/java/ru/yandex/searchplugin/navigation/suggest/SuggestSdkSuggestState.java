/*
 * Controller state that shows the suggest SDK rich view and keeps its scroll, query and selection
 * in step with the edit text. onActivate makes the container visible, attaches a lazily created
 * scroll listener and opens a result session. onDeactivateVisible and onDestroy clear the keyboard
 * result receivers taken from the edit text's keyboardController, which the keyboard hiding code
 * also fills, and onDestroy also ends the omnibox lifecycle. mLastSuggest records the latest query
 * so onResume can restart the SDK session with it and restore the saved selection.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.suggest.richview.view.RichViewController;
import com.yandex.suggest.richview.view.SuggestRichView;
import com.yandex.suggest.view.OmniboxController;

import java.util.ArrayList;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SuggestSdkSuggestState extends VisibleSuggestViewControllerState {
    /**
     * Last query seen; it is null until activation or a text change, and onResume then uses an
     * empty string.
     */
    public String mLastSuggest;
    /**
     * Created on first use by either onActivate or onDeactivateVisible, so the listener removed is
     * the same instance that was added.
     */
    public SuggestSdkSuggestState$ScrollListenerAdapterInternal mScrollListener;
    public final SuggestView mSuggestView;
    public final SuggestRichView mSuggestRichView;
    public final ViewGroup mSuggestSdkContainer;

    public SuggestSdkSuggestState(SuggestViewControllerBase suggestViewControllerBase) {
        super(suggestViewControllerBase);
        // getSuggestView is read once here, so the rich view and container stay fixed for the
        // state's lifetime.
        this.mSuggestView = getSuggestView();
        SuggestView suggestView = this.mSuggestView;
        this.mSuggestRichView = suggestView.getSuggestSdkView();
        this.mSuggestSdkContainer = suggestView.getSuggestSdkContainer();
    }

    @Override
    public final int getStateId() {
        return 2;
    }

    @Override
    public final void onActivate() {
        // 0 is View.VISIBLE; alpha and translation are reset so a view left faded or shifted by a
        // hide animation appears in place.
        this.mSuggestSdkContainer.setVisibility(0);
        SuggestView suggestView = this.mSuggestView;
        suggestView.setVisibility(0);
        SuggestRichView suggestRichView = this.mSuggestRichView;
        suggestRichView.setAlpha(1.0f);
        suggestRichView.setTranslationY(0.0f);
        if (this.mScrollListener == null) {
            this.mScrollListener = new SuggestSdkSuggestState$ScrollListenerAdapterInternal(this);
        }
        SuggestSdkSuggestState$ScrollListenerAdapterInternal scrollListenerAdapterInternal = this.mScrollListener;
        suggestRichView.mRecyclerView.addOnScrollListener(scrollListenerAdapterInternal);
        // Seeds mLastSuggest with the query already present at activation.
        this.mLastSuggest = getSuggestView().getQuery().toString();
        setupContentContainerMargins();
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        SuggestViewControllerState state = suggestViewControllerBase.mState;
        suggestViewControllerBase.mSuggestViewResultListener.onOpenSession();
    }

    @Override
    public final void onDeactivateVisible() {
        // Lazy creation here means removal always gets a listener object, even if onActivate never
        // ran.
        if (this.mScrollListener == null) {
            this.mScrollListener = new SuggestSdkSuggestState$ScrollListenerAdapterInternal(this);
        }
        SuggestSdkSuggestState$ScrollListenerAdapterInternal scrollListenerAdapterInternal = this.mScrollListener;
        SuggestRichView suggestRichView = this.mSuggestRichView;
        suggestRichView.mRecyclerView.removeOnScrollListener(scrollListenerAdapterInternal);
        // 8 is View.GONE.
        this.mSuggestSdkContainer.setVisibility(8);
        ObserverList mResultReceivers = ((KeyboardRequestsController) ((SsdkSuggestViewEditText) this.mSuggestView.mTextQuery).keyboardController.suggestView).mResultReceivers;

        // Walks the observers the way the ObserverList iterator does, skipping removed (null) entries.
        mResultReceivers.mIterationDepth++;
        // Each live receiver has its keyboard result listener cleared. Reaching the end lowers the
        // iteration depth exactly once, guarded by z, before the loop breaks to clear the list.
        ArrayList arrayList = mResultReceivers.mObservers;
        int size = arrayList.size();
        int index = 0;
        boolean z = false;
        while (true) {
            int next = index;
            while (next < size && arrayList.get(next) == null) {
                next++;
            }
            if (next >= size) {
                if (!z) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mResultReceivers);
                    z = true;
                }
                break;
            }
            // Both scans start at index, so index lands on the same non-null slot that next found.
            while (index < size && arrayList.get(index) == null) {
                index++;
            }
            if (index >= size) {
                if (!z) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mResultReceivers);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return;
            }
            ((KeyboardRequestsController$KeyboardSwitchResultReceiver) arrayList.get(index)).mKeyboardResultListener.clear();
            index++;
        }
        // Receivers are removed only after the walk has lowered the iteration depth again.
        mResultReceivers.clear();
    }

    @Override
    public final void onDestroy() {
        // Performs the same receiver cleanup as onDeactivateVisible, then ends the omnibox
        // lifecycle.
        SuggestView suggestView = this.mSuggestView;
        ObserverList mResultReceivers = ((KeyboardRequestsController) ((SsdkSuggestViewEditText) suggestView.mTextQuery).keyboardController.suggestView).mResultReceivers;

        // Walks the observers the way the ObserverList iterator does, skipping removed (null) entries.
        mResultReceivers.mIterationDepth++;
        ArrayList arrayList = mResultReceivers.mObservers;
        int size = arrayList.size();
        int index = 0;
        boolean z = false;
        while (true) {
            int next = index;
            while (next < size && arrayList.get(next) == null) {
                next++;
            }
            if (next >= size) {
                if (!z) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mResultReceivers);
                    z = true;
                }
                break;
            }
            while (index < size && arrayList.get(index) == null) {
                index++;
            }
            if (index >= size) {
                if (!z) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mResultReceivers);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return;
            }
            ((KeyboardRequestsController$KeyboardSwitchResultReceiver) arrayList.get(index)).mKeyboardResultListener.clear();
            index++;
        }
        // After the receivers are cleared, the omnibox's configuration-bound lifecycle is moved to
        // DESTROYED.
        mResultReceivers.clear();
        ((SsdkSuggestViewEditText) suggestView.getTextQueryView()).omnibox.mConfigurationBoundLifecycleOwner.registry
                .setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public final void onQueryTextChanged(CharSequence charSequence) {
        // Sets the listener's auto-scroll flag before scrollTo moves the container back to the
        // top; the flag is skipped when no listener has been created yet.
        SuggestSdkSuggestState$ScrollListenerAdapterInternal scrollListenerAdapterInternal = this.mScrollListener;
        if (scrollListenerAdapterInternal != null) {
            scrollListenerAdapterInternal.mIsAutoScrollExpected = true;
        }
        this.mSuggestSdkContainer.scrollTo(0, 0);
        this.mLastSuggest = charSequence.toString();
    }

    /**
     * Shows the keyboard, restarts the SDK session with the remembered query and puts focus back
     * on the edit text. finishSession runs before setUserQuery, so the query goes into a fresh
     * session; for "abc", setUserQuery gets 3 and "abc".
     */
    @Override
    public final void onResume() {
        ((SuggestView) ((SuggestViewControllerBase) this.container).mSuggestViewWrapper.getView()).showKeyboard();
        String str = this.mLastSuggest;
        if (str == null) {
            str = "";
        }
        SuggestRichView richView = this.mSuggestRichView;
        richView.getController().finishSession("reset");
        richView.getController().setUserQuery(str.length(), str);
        this.mSuggestView.getTextQueryView().requestFocus();
        // capacity and size hold the saved selection bounds, and a negative value in either skips
        // the restore; a null omnibox controller also skips it.
        if (this.capacity >= 0 && this.size >= 0) {
            SuggestViewEditText textQueryView = getSuggestView().getTextQueryView();
            int selectionStart = this.capacity;
            int selectionEnd = this.size;
            OmniboxController omniboxController = ((SsdkSuggestViewEditText) textQueryView).omnibox.getController();
            if (omniboxController != null) {
                ((RichViewController) omniboxController).mSuggestPresenter.setSelection(selectionStart, selectionEnd, false);
            }
        }
    }

    @Override
    public final int getContentSize() {
        int measuredHeight = this.mSuggestRichView.getMeasuredHeight();
        // Before the first measure the height is 0, so -2 is returned instead of a zero size.
        return measuredHeight == 0 ? -2 : measuredHeight;
    }
}
