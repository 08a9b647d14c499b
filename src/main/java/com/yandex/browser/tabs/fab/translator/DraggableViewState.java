/*
 * Fab translator state for dragging: becoming the attached or replacement state hides the
 * translator view, and being detached or replaced shows it again. mAttached mirrors that
 * visibility, being true while the view is GONE and false while it is VISIBLE. Clicks are ignored.
 */
package com.yandex.browser.tabs.fab.translator;

import android.view.View;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;

/**
 * Draggable state of fab translator.
 * Hides the provided view while attached and shows it again when detached.
 */
public final class DraggableViewState implements FabViewState {
    /**
     * Set to true exactly when the view is hidden and false when it is shown; isAttached reports
     * it.
     */
    public boolean mAttached;
    public final FabTranslatorViewProvider mViewProvider;

    /**
     * Constructor.
     *
     * @param dependencies Provider of the fab translator view
     */
    public DraggableViewState(final FabTranslatorViewProvider dependencies) {
        mViewProvider = dependencies;
    }

    @Override
    public final void initAfterReplacement(final PushTokenHistograms state) {
        mAttached = true;
        // Entering by replacement behaves like onAttached; the state argument is not used.
        mViewProvider.getView().setVisibility(View.GONE);
    }

    @Override
    public final void prepareToBeReplaced() {
        mAttached = false;
        mViewProvider.getView().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAttached(final int direction, final PushTokenHistograms state) {
        mAttached = true;
        mViewProvider.getView().setVisibility(View.GONE);
    }

    @Override
    public final void onDetached() {
        mAttached = false;
        mViewProvider.getView().setVisibility(View.VISIBLE);
    }

    /**
     * The callback is never run, so a click in this state has no effect.
     */
    @Override
    public final void onClick(final TabLoadHandlerRunnable onClick) {
        // Do nothing
    }

    @Override
    public final boolean isAttached() {
        return mAttached;
    }
}
