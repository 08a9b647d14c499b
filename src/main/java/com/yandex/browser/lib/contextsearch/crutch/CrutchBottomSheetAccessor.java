/*
 * Wraps a lazily resolved bottom sheet controller with a keep-open flag held in
 * CrutchVisibilityController. When the flag is set, hide only marks the view GONE, and show or
 * revealIfHidden make it VISIBLE again, clear the flag and notify the observers with TRUE, without
 * calling the controller. reset either runs its callback at once or, when the prepared view is not
 * visible, stores a pending AssertionDialog and then asks the controller to hide. hide and
 * hideForced cancel and drop any pending reset first.
 */
package com.yandex.browser.lib.contextsearch.crutch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason;
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetAccessor;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;
import com.yandex.browser.menu.chinese.MenuBackDispatcherViewCreateListener;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.utils.ActivityHandlerImpl;

import kotlin.jvm.functions.Function1;

public final class CrutchBottomSheetAccessor implements ContextSearchBottomSheetAccessor {

    /**
     * Resolved with get() on every use and cast to ContextSearchBottomSheetController.
     */
    public final Lazy controller;
    public final ContextSearchViewProvider viewProvider;
    public final CrutchVisibilityController crutchVisibilityController;

    public final IOSdkClientConnection poster;

    /**
     * Holds the sheet state and one pending callback in its logger field, and each deferred reset
     * overwrites that callback.
     */
    public final CrutchBottomSheetAccessor$OnHiddenScheduler onHiddenScheduler;

    /**
     * Pending reset, run once the sheet has been hidden
     */
    @Nullable
    public AssertionDialog asyncReset = null;

    public CrutchBottomSheetAccessor(
            @NonNull YandexBrowserMainActivity activity,
            @NonNull ContextSearchBottomSheetState bottomSheetState,
            @NonNull ActivityHandlerImpl activityHandler,
            @NonNull Lazy controller,
            @NonNull ContextSearchViewProvider viewProvider,
            @NonNull CrutchVisibilityController crutchVisibilityController) {
        this.controller = controller;
        this.viewProvider = viewProvider;
        this.crutchVisibilityController = crutchVisibilityController;
        this.onHiddenScheduler = new CrutchBottomSheetAccessor$OnHiddenScheduler(activity, bottomSheetState);
        this.poster = new IOSdkClientConnection(activityHandler);
        // The listener receives the sheet state, the activity and this accessor.
        viewProvider.addListener(new MenuBackDispatcherViewCreateListener(bottomSheetState, activity, this, 1));
    }

    @SuppressWarnings({"OverlyLongLambda", "OverlyComplexAnonymousInnerClass"})
    @Override
    public void reset(@NonNull ComposerImpl$$ExternalSyntheticLambda0 onReset) {
        // The deferred path is taken only for a prepared view that is not VISIBLE; otherwise
        // onReset runs synchronously and the controller is not asked to hide.
        boolean respectSequenceCases = viewProvider.isViewPrepared()
                && viewProvider.getView().getVisibility() != View.VISIBLE;

        if (!respectSequenceCases) {
            onReset.invoke();
            return;
        }

        // Cancelling the previous pending reset keeps at most one active, since the new one
        // replaces it below.
        if (this.asyncReset != null) {
            this.asyncReset.cancel();
        }
        // The pending reset gets the view, the poster built from the activity handler, and a
        // lambda carrying this accessor and onReset.
        final AssertionDialog reset = new AssertionDialog();
        reset.callbacks = viewProvider.getView();
        reset.dialog = this.poster;
        reset.viewHolder = new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(11, this, onReset);
        final CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0 proceedInvocation =
                new CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0(reset, 0);
        // Proceed right away if the sheet is already hidden, otherwise once it gets hidden
        Integer sheetState = (Integer) ((ContextSearchBottomSheetState) onHiddenScheduler.vinsDirectiveKind).state
                .getValue();
        // A null state counts as not reached. For example, state 3 stores proceedInvocation in the
        // scheduler without running it, while state 5 runs it immediately.
        if (sheetState == null || sheetState.intValue() != 5) {
            onHiddenScheduler.logger = proceedInvocation;
        } else {
            proceedInvocation.invoke();
        }
        // The field is set even when proceedInvocation already ran, and the controller hide below
        // is requested in both cases.
        asyncReset = reset;
        ((ContextSearchBottomSheetController) this.controller.get()).hide(CommonBottomSheetStateChangeReason.OTHER);

    }

    @Override
    public void show() {
        // The flag is cleared only when the view is prepared, so with an unprepared view it stays
        // set while the observers are still notified with TRUE.
        if (crutchVisibilityController._shouldTryKeepOpen) {
            if (crutchVisibilityController.viewProvider.isViewPrepared()) {
                crutchVisibilityController.viewProvider.getView().setVisibility(View.VISIBLE);
                crutchVisibilityController._shouldTryKeepOpen = false;
            }

            for (final Object listener : crutchVisibilityController.onShownAgainObserver) {
                ((Function1) listener).invoke(Boolean.TRUE);
            }
            return;
        }
        ((ContextSearchBottomSheetController) controller.get()).show();
    }

    @Override
    public void revealIfHidden() {
        // Same keep-open path as show, but with no fallback to the controller when the flag is
        // false.
        if (crutchVisibilityController._shouldTryKeepOpen) {
            if (crutchVisibilityController.viewProvider.isViewPrepared()) {
                crutchVisibilityController.viewProvider.getView().setVisibility(View.VISIBLE);
                crutchVisibilityController._shouldTryKeepOpen = false;
            }

            for (final Object listener : crutchVisibilityController.onShownAgainObserver) {
                ((Function1) listener).invoke(Boolean.TRUE);
            }
        }
    }

    @Override
    public void hide(@NonNull BottomSheetStateChangeReason reason) {
        // Recorded before clearing, because a pending reset forces a real controller hide even
        // while the keep-open flag is set.
        boolean hadAsyncReset = this.asyncReset != null;
        if (this.asyncReset != null) {
            this.asyncReset.cancel();
        }
        this.asyncReset = null;

        if (reason == CommonBottomSheetStateChangeReason.ACTIVITY_HIDDEN) {
            // The flag stays true until show or revealIfHidden finds a prepared view.
            this.crutchVisibilityController._shouldTryKeepOpen = true;
        }

        // For example, ACTIVITY_HIDDEN with no pending reset only makes the view GONE, but with a
        // pending reset the reset is cancelled and the controller hides.
        if (!hadAsyncReset && this.crutchVisibilityController._shouldTryKeepOpen) {
            // Only hide the view so it can be revealed again later
            if (crutchVisibilityController.viewProvider.isViewPrepared()) {
                crutchVisibilityController.viewProvider.getView().setVisibility(View.GONE);
            }
            return;
        }
        ContextSearchBottomSheetController controller1 = (ContextSearchBottomSheetController) this.controller.get();
        controller1.hide(reason);
    }

    @Override
    public void hideForced() {
        // Unlike hide, this ignores the keep-open flag and always hides through the controller
        // with OTHER, leaving the flag unchanged.
        if (asyncReset != null) {
            asyncReset.cancel();
        }
        asyncReset = null;

        ContextSearchBottomSheetController controller1 = (ContextSearchBottomSheetController) this.controller.get();
        controller1.hide(CommonBottomSheetStateChangeReason.OTHER);
    }
}
