/*
 * Dispatches touches to one of several behaviours, chosen by the integer passed to the
 * constructor, using two captured objects whose types depend on that integer. Kind 0 finishes a
 * pending bookmark drag for a BookmarksFragment. Kind 1 forwards the event to
 * PhoneProtectTitleTextView. Any other value consumes the touch while a BackgroundViewSpecProvider
 * wants to fill, and otherwise hands it to a wrapped listener.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.yandex.browser.omnibar.bars.address.view.protectedtitle.PhoneProtectTitleTextView;
import com.yandex.suggest.richview.view.BackgroundViewSpecProvider;


// Touch listener shared by several call sites, selected by $r8$classId

public final class BookmarksFragment$$ExternalSyntheticLambda0 implements View.OnTouchListener {
    /**
     * Fixed at construction; selects the branch in onTouch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * f$0 and f$1 are cast in onTouch to the types that branch expects. A mismatched pairing fails
     * with ClassCastException on the first touch, not at construction.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ BookmarksFragment$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.$r8$classId) {
            case 0:
                BookmarksFragment fragment = (BookmarksFragment) this.f$0;
                ItemTouchHelper touchHelper = fragment.mBookmarkMovementTouchHelper;
                // With no ItemTouchHelper the drag cannot start. The pending row, read from the
                // fragment rather than f$1, goes back to its resting state (haptics on,
                // deselected, no listener) the same way cancelDrag does, and the touch is not
                // consumed.
                if (touchHelper == null) {
                    View dragView = ((BookmarkViewHolder) fragment.mWaitingForDragView).itemView;
                    dragView.setHapticFeedbackEnabled(true);
                    dragView.setSelected(false);
                    dragView.setOnTouchListener(null);
                    fragment.mWaitingForDragView = null;
                    return false;
                } else {
                    // Clearing mWaitingForDragView after startDrag means cancelDrag no longer sees
                    // a pending drag. Returning true consumes the touch.
                    touchHelper.startDrag((BookmarkViewHolder) this.f$1);
                    fragment.mWaitingForDragView = null;
                    return true;
                }
            case 1:
                return PhoneProtectTitleTextView
                        .$r8$lambda$puHqwztkKWeN7QIe0DGXZ0P0QAA(
                                (PhoneProtectTitleTextView) this.f$0, (View.OnClickListener) this.f$1, event);
            // Kind 2 (the video tutorial's pause and swipe touch logging) is created by no file and ties
            // this listener to files with errors of their own (Div2CardSpec, StoriesPlaybackController): cut.
            default:
                BackgroundViewSpecProvider provider = (BackgroundViewSpecProvider) this.f$0;
                View.OnTouchListener delegate = (View.OnTouchListener) this.f$1;
                // While the provider fills, the touch is consumed and the delegate never sees it.
                if (provider.getShouldFill()) {
                    return true;
                }
                return delegate.onTouch(view, event);
        }
    }
}
