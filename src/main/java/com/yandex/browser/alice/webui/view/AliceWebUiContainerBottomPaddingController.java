/*
 * Keeps the Alice web UI container's bottom padding at the toolbar height plus the system bottom
 * inset while the container shows in portrait, and at zero otherwise. Visibility changes,
 * rotations and window-inset dispatches all lead to updatePadding, which recomputes the value from
 * current state each time. The insets listener is the only writer of bottomInset, so the padding
 * always uses the last inset seen. Listeners are attached in onComponentCreate and detached in
 * onComponentDestroy. The constructor only subscribes to the destroy callback.
 */
package com.yandex.browser.alice.webui.view;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutWithBottomBarOmnibar;
import com.yandex.browser.ui.OrientationController;

import ru.yandex.common.util.Views;

public final class AliceWebUiContainerBottomPaddingController implements
        AliceWebUiComponentCreate,
        AliceWebUiComponentDestroy,
        AliceWebUiVisibilityObserver,
        OrientationController$OrientationChangeListener {

    public final AliceWebUiViewProvider viewProvider;
    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final OrientationController orientationController;
    public final ToolbarLayoutWithBottomBarOmnibar toolbarLayout;
    public final OmniboxCollapseController omniboxCollapseController;
    /**
     * Last bottom system-window inset delivered to the container, in pixels; it stays 0 until the
     * first dispatch arrives.
     */
    public int bottomInset;

    public AliceWebUiContainerBottomPaddingController(
            AliceWebUiCallbackDispatcher destroyPublisher,
            AliceWebUiViewProvider viewProvider,
            AliceWebUiVisibilityObservable visibilityObservable,
            OrientationController orientationController,
            ToolbarLayoutWithBottomBarOmnibar toolbarLayout,
            OmniboxCollapseController omniboxCollapseController) {
        this.viewProvider = viewProvider;
        this.visibilityObservable = visibilityObservable;
        this.orientationController = orientationController;
        this.toolbarLayout = toolbarLayout;
        this.omniboxCollapseController = omniboxCollapseController;

        destroyPublisher.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        visibilityObservable.addObserver(this);
        orientationController.addOrientationChangeListener(this, true);
        ViewCompat.setOnApplyWindowInsetsListener(viewProvider.getContainer(),
                (view, insets) -> {
                    // Records the inset and re-applies padding; the insets are returned unchanged
                    // rather than consumed here.
                    bottomInset = insets.getSystemWindowInsetBottom();
                    updatePadding();
                    return insets;
                });
    }

    @Override
    public final void onComponentDestroy() {
        visibilityObservable.removeObserver(this);
        orientationController.removeOrientationChangeListener(this);
        // Passing null clears the listener, so bottomInset is no longer written after destroy.
        ViewCompat.setOnApplyWindowInsetsListener(viewProvider.getContainer(), null);
    }

    @Override
    public final void onBeforeShown() {
        // Runs before the container is made visible, so a collapsed omnibox is asked to expand
        // first; an expanded one is left alone.
        if (omniboxCollapseController.mIsCollapsed) {
            omniboxCollapseController.requestExpand();
        }
    }

    @Override
    public final void onShown() {
        updatePadding();
    }

    @Override
    public final void onHidden(@NonNull AliceWebUiHideReason reason) {
        updatePadding();
    }

    @Override
    public final void onRotateToPortrait() {
        updatePadding();
    }

    @Override
    public final void onRotateToLandscape() {
        updatePadding();
    }

    /**
     * Example: showing in portrait with toolbar height 150 and bottomInset 48 gives 198, while
     * hidden or landscape gives 0 whatever the inset.
     */
    public final void updatePadding() {
        int newBottomPadding = 0;
        if (visibilityObservable.isShowing() && orientationController.isPortrait()) {
            newBottomPadding = toolbarLayout.getToolbarHeight() + bottomInset;
        }
        // Writes only when the value differs, so repeated triggers with the same result change
        // nothing.
        if (viewProvider.getContainer().getPaddingBottom() != newBottomPadding) {
            Views.setPaddingPixelSize(viewProvider.getContainer(), newBottomPadding, 1);
        }
    }
}
