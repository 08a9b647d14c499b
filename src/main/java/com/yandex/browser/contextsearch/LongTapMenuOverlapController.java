/*
 * Adjusts the content rect of the long-tap action menu relative to the context-search bottom
 * sheet. It registers a position handler and an action-mode observer with the action-mode
 * delegate, and it observes the sheet's state and peek LiveData. Every change leads to update,
 * which calls invalidateContentRect on the current ActionMode in state 5, or in state 4 once the
 * handler has recalculated a copy of the last rect. The delegate registrations are removed when
 * the tab is destroyed; the LiveData observers are tied to the lifecycle owner.
 */
package com.yandex.browser.contextsearch;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.tab.TabDestroyListener;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.longtap.LongTapActionModeDelegate;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LongTapMenuOverlapController implements TabDestroyListener {

    public final LongTapActionModeDelegate actionModePositionDelegate;
    public final ContextSearchBottomSheetState bottomSheetState;
    public final com.yandex.yatagan.Lazy viewProvider;
    public final LongTapMenuOverlapController$PositionHandler positionHandler;
    public final LongTapMenuOverlapController$ActionModeObserver actionModeObserver;
    /**
     * A menu-height estimate created from the activity on first access and cached by Kotlin's
     * synchronized lazy; tryRecalculateRect reads it.
     */
    public final Lazy approxActionModeMenuHeight$delegate;

    public LongTapMenuOverlapController(YandexBrowserMainActivity activity,
                                 YandexBrowserMainActivity lifecycleOwner,
                                 LongTapActionModeDelegate actionModeDelegate,
                                 ContextSearchBottomSheetState bottomSheetState,
                                 com.yandex.yatagan.Lazy viewProvider,
                                 TabLifecycleImpl tabLifecycle)
    {
        this.actionModePositionDelegate = actionModeDelegate;
        this.bottomSheetState = bottomSheetState;
        this.viewProvider = viewProvider;
        this.positionHandler = new LongTapMenuOverlapController$PositionHandler(this);
        this.actionModeObserver = new LongTapMenuOverlapController$ActionModeObserver(this);

        // This destroy-listener registration is what later triggers onTabDestroy, which undoes the
        // two registrations that follow.
        tabLifecycle.addDestroyListener(this);
        actionModeDelegate.handlers.add(this.positionHandler);
        actionModeDelegate.actionModeObservers.addObserver(this.actionModeObserver);

        LiveData stateData = bottomSheetState.state;
        LongTapMenuOverlapController$$ExternalSyntheticLambda0 lambda =
                new LongTapMenuOverlapController$$ExternalSyntheticLambda0(this, 0);
        // Each emitted state reaches update through lambda variant 0; observation follows
        // lifecycleOwner and stops when that owner is destroyed.
        stateData.observe(lifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(lambda,9));

        LiveData collapseEvent = bottomSheetState.peek;
        LongTapMenuOverlapController$$ExternalSyntheticLambda0 lambda1 =
                new LongTapMenuOverlapController$$ExternalSyntheticLambda0(this, 1);
        // Variant 1 ignores the peek value and runs update again with the current sheet state.
        collapseEvent.observe(lifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(lambda1,9));

        approxActionModeMenuHeight$delegate = LazyKt.lazy(new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 3));
    }

    /**
     * Removes only the delegate registrations; the LiveData observers stay until the lifecycle
     * owner ends.
     */
    @Override
    public final void onTabDestroy() {
        LongTapMenuOverlapController$PositionHandler handler = this.positionHandler;
        actionModePositionDelegate.handlers.remove(handler);
        LongTapMenuOverlapController$ActionModeObserver observer = this.actionModeObserver;
        actionModePositionDelegate.actionModeObservers.removeObserver(observer);
    }

    /**
     * States other than 4 and 5 are ignored.
     */
    public final void update(int state) {
        LongTapMenuOverlapController$PositionHandler handler = this.positionHandler;
        ActionMode actionMode;
        // In state 5 the menu is asked for its rect only when the handler has already changed it;
        // the ActionMode may be gone, hence the null check.
        if (state == 5 && handler.hasUpdatedRectangle) {
            actionMode = actionModePositionDelegate.actionMode;
            if (actionMode != null) {
                actionMode.invalidateContentRect();
            }
        } else if (state == 4) {
            // State 4 needs a rect and a view captured earlier; it works on a copy so lastRect
            // keeps its original value, and it invalidates only when the recalculation changed
            // something.
            Rect rect = handler.lastRect;
            if (rect == null) {
                return;
            }
            View view = handler.lastView;
            if (view == null) {
                return;
            }
            if (!handler.tryRecalculateRect(view, new Rect(rect))) {
                return;
            }
            actionMode = handler.owner.actionModePositionDelegate.actionMode;
            if (actionMode != null) {
                actionMode.invalidateContentRect();
            }
        }
    }
}
