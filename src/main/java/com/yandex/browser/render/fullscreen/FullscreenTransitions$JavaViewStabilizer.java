/*
 * Holds one browser controls view steady while fullscreen changes the root layout margins. The
 * constructor picks the bottom view or the parent of the top view, and subscribes to
 * RootLayoutDimensions only when it finds one. onMarginsChanged rewrites that view's FrameLayout
 * margins on each change. reset unsubscribes, turns the bottom bar outline back on if a bar
 * exists, and zeroes all four margins.
 */
package com.yandex.browser.render.fullscreen;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.browser.RootLayoutDimensions$DimensionsChangeObserver;
import com.yandex.browser.config.Config;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.controls.PredictableViewProviderAdapter;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

/** Keeps a browser controls view at its pre-fullscreen margins while the root layout margins change. */
public final class FullscreenTransitions$JavaViewStabilizer extends RootLayoutDimensions$DimensionsChangeObserver {
    /**
     * Source of the view providers, RootLayoutDimensions and the optional bottom bar used by all
     * three methods.
     */
    public final FullscreenTransitions mTransitions;
    /**
     * Copied in the constructor, so later edits to the caller's Rect do not move the reference
     * margins.
     */
    public final Rect mBaseMargins;
    /**
     * When true, the bottom control view is used and only its bottom edge is handled; otherwise
     * the top view's parent is used and only its top edge is handled. Left and right are handled
     * either way.
     */
    public final boolean mIsBottom;
    public final View mView;

    public FullscreenTransitions$JavaViewStabilizer(FullscreenTransitions transitions, Rect baseMargins,
            boolean mIsBottom) {
        mTransitions = transitions;
        mBaseMargins = new Rect(baseMargins);
        this.mIsBottom = mIsBottom;
        Lazy browserControlsViewProvider = transitions.mBrowserControlsViewProvider;
        PredictableViewProviderAdapter controlViewProvider;
        if (mIsBottom) {
            controlViewProvider = ((SearchAppBrowserControlsViewProvider) browserControlsViewProvider.get())
                    .getBottomControlViewProvider();
        } else {
            // topControlViewProvider is a field that may be null, while the bottom provider comes
            // from a getter; a null provider leaves mView null.
            controlViewProvider = ((SearchAppBrowserControlsViewProvider) browserControlsViewProvider.get()).topControlViewProvider;
        }
        View view;
        if (controlViewProvider != null) {
            view = controlViewProvider.source.getView();
        } else {
            view = null;
        }
        if (!mIsBottom) {
            Config.isBrowser();
            // For the top control the parent of the control view is adjusted, not the view itself;
            // a missing parent also yields null.
            view = view != null ? (View) view.getParent() : null;
        }
        mView = view;
        if (mView != null) {
            // Without a view there is nothing to hold, so the observer is never added and both
            // onMarginsChanged and reset do nothing.
            transitions.mRootLayoutDimensions.addObserver(this);
        }
    }

    @Override
    public final void onMarginsChanged(Rect rect) {
        Optional bottomBarViewProvider = mTransitions.mSearchAppBottomBarViewProvider;
        View view = this.mView;
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                int left = rect.left;
                Rect baseMargins = this.mBaseMargins;
                int baseLeft = baseMargins.left;
                if (left != baseLeft) {
                    // Rule per side: if the root margin equals the base, nothing changes;
                    // otherwise a non-zero root margin sets the view margin to 0 and a zero root
                    // margin sets it to the base. Example: base left 24, root left 0 gives a view
                    // margin of 24, root left 30 gives 0, and root left 24 leaves it as it was.
                    layoutParams.leftMargin = left != 0 ? 0 : baseLeft;
                }
                boolean isBottom = this.mIsBottom;
                if (!isBottom) {
                    int top = rect.top;
                    int baseTop = baseMargins.top;
                    if (top != baseTop) {
                        layoutParams.topMargin = top != 0 ? 0 : baseTop;
                    }
                }
                int right = rect.right;
                int baseRight = baseMargins.right;
                if (right != baseRight) {
                    layoutParams.rightMargin = right != 0 ? 0 : baseRight;
                }
                if (isBottom) {
                    int bottom = rect.bottom;
                    int baseBottom = baseMargins.bottom;
                    if (bottom != baseBottom) {
                        if (bottom != 0) {
                            baseBottom = 0;
                        }
                        layoutParams.bottomMargin = baseBottom;
                        // The outline is turned off only when the base bottom margin is put back,
                        // i.e. the root bottom became 0 while the base bottom is non-zero; reset
                        // turns it on again.
                        if (baseBottom != 0 && bottomBarViewProvider.isPresent()) {
                            ((BottomNavigationToolbarViewProvider) bottomBarViewProvider.get())
                                    .enableOutline(false);
                        }
                    }
                }
                // Assigning the params back is what makes the view lay out again with the edited
                // margins.
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }

    public final void reset() {
        View view = this.mView;
        if (view != null) {
            FullscreenTransitions transitions = mTransitions;
            transitions.mRootLayoutDimensions.removeObserver(this);
            // Reads the Optional's value directly, so a missing bottom bar is simply skipped.
            Object bottomBarViewProvider = transitions.mSearchAppBottomBarViewProvider.value;
            if (bottomBarViewProvider != null) {
                ((BottomNavigationToolbarViewProvider) bottomBarViewProvider).enableOutline(true);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                // All margins are cleared to zero rather than restored to mBaseMargins.
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }
}
