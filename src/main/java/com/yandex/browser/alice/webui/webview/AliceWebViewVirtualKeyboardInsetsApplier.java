/*
 * Sends keyboard geometry for the Alice web contents to a native method while the Alice UI is
 * visible. The component-create hook registers the class as a visibility observer, and the
 * component-destroy hook, subscribed in the constructor, unregisters it. Showing the UI attaches a
 * keyboard listener and applies values at once; hiding detaches that same listener. tryApplyInsets
 * reads the live keyboard state on each call. When the keyboard is open it sends the visible
 * frame's left and top, the container width and the keyboard height; otherwise it sends zeros.
 */
package com.yandex.browser.alice.webui.webview;

import J.N;

import android.graphics.Rect;
import android.view.View;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.config.Features;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutWithBottomBarOmnibar;
import com.yandex.browser.ui.OrientationController;

import org.chromium.content_public.browser.WebContents;

public final class AliceWebViewVirtualKeyboardInsetsApplier implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy, AliceWebUiVisibilityObserver {
    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final OrientationController orientationController;
    public final KeyboardController keyboardController;
    public final AliceWebUiWebContentsProvider webContentsProvider;
    public final ToolbarLayoutWithBottomBarOmnibar toolbarLayout;
    /**
     * Created once so the very object added in onShown can be removed in onHidden.
     */
    public final OfflinePageSaver$$ExternalSyntheticLambda0 keyboardListener;
    public final AliceWebUiViewProvider viewProvider;

    public AliceWebViewVirtualKeyboardInsetsApplier(AliceWebUiCallbackDispatcher destroyObservable,
            AliceWebUiViewProvider viewProvider,
            BrowserKeyboardController keyboardController,
            AliceWebUiVisibilityObservable visibilityObservable,
            AliceWebUiWebContentsProvider webContentsProvider,
            OrientationController orientationController,
            ToolbarLayoutWithBottomBarOmnibar toolbarLayout) {
        super();
        this.viewProvider = viewProvider;
        this.keyboardController = keyboardController;
        this.visibilityObservable = visibilityObservable;
        this.webContentsProvider = webContentsProvider;
        this.orientationController = orientationController;
        this.toolbarLayout = toolbarLayout;
        this.keyboardListener = new OfflinePageSaver$$ExternalSyntheticLambda0(this, 2);
        // Only destruction is subscribed here, so onComponentDestroy can undo the observer
        // registration made in onComponentCreate.
        destroyObservable.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        this.visibilityObservable.addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        this.visibilityObservable.removeObserver(this);
    }

    /**
     * Stops keyboard notifications while hidden, so no further updates come from the listener.
     */
    @Override
    public final void onHidden(AliceWebUiHideReason reason) {
        ((BrowserKeyboardController) this.keyboardController).removeListener(this.keyboardListener);
    }

    /**
     * Values are applied right away because the keyboard may already be open when the UI appears.
     */
    @Override
    public final void onShown() {
        ((BrowserKeyboardController) this.keyboardController).addListener(this.keyboardListener);
        this.tryApplyInsets();
    }

    /**
     * Returns without sending anything when there are no web contents yet.
     */
    public final void tryApplyInsets() {
        WebContents webContents = this.webContentsProvider.getWebContents();
        if (webContents == null) {
            return;
        }
        if (((BrowserKeyboardController) this.keyboardController).isKeyboardOpened()) {
            View rootView = this.viewProvider.getWebViewContainer().getRootView();
            Rect rect = new Rect();
            // Fills rect with the window area still visible around system UI such as the keyboard;
            // only its left and top are sent.
            rootView.getWindowVisibleDisplayFrame(rect);
            int keyboardHeight = ((BrowserKeyboardController) this.keyboardController).getKeyboardHeight();
            // With the bottom-bar feature on in portrait, the toolbar height is subtracted, e.g.
            // 800 px keyboard minus 120 px toolbar sends 680.
            if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled() && (this.orientationController.isPortrait())) {
                keyboardHeight -= this.toolbarLayout.getToolbarHeight();
            }
            N.MobBeWc7(webContents, rect.left, rect.top, this.viewProvider.getWebViewContainer().getWidth(), keyboardHeight);
        } else {
            // A closed keyboard sends all zeros, replacing any values sent while it was open.
            N.MobBeWc7(webContents, 0, 0, 0, 0);
        }
    }
}
