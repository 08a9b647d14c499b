/*
 * Forwards window safe-area insets to the Alice web page and to the info bar. onComponentCreate
 * subscribes an observer to the web contents provider, installs an insets listener on the web view
 * container and requests a fresh insets pass. onComponentDestroy removes both. tryApplyInsets
 * reads the stored pixel insets, converts each side with pxToDp for the WebContents display cutout
 * safe area, and sets the info bar frame's bottom margin to the raw bottom inset.
 */
package com.yandex.browser.alice.webui.webview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import coil.util._Lifecycles;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$$ExternalSyntheticLambda0;
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.infobars.AliceWebUiInfoBarController;
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.ui.OrientationController;

import org.chromium.content_public.browser.WebContents;

public final class AliceWebViewSafeAreaInsetsApplier
        implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy {

    public final AliceWebUiViewProvider viewProvider;
    public final AliceWebUiWebContentsProvider webContentsProvider;
    public final AliceWebUiInfoBarController infoBarDelegate;
    public final OrientationController orientationController;

    /**
     * Stays null until assigned. While it is null, tryApplyInsets does nothing.
     */
    public Rect safeAreaInsets;
    /**
     * A single instance, so the observer added on create is the one removed on destroy.
     */
    public final DispatchingStateObserver webContentsObserver =
            new DispatchingStateObserver(this, 5);

    public AliceWebViewSafeAreaInsetsApplier(
            AliceWebUiCallbackDispatcher componentLifecycle,
            AliceWebUiViewProvider viewProvider,
            AliceWebUiWebContentsProvider webContentsProvider,
            AliceWebUiInfoBarController infoBarDelegate,
            OrientationController orientationController) {
        this.viewProvider = viewProvider;
        this.webContentsProvider = webContentsProvider;
        this.infoBarDelegate = infoBarDelegate;
        this.orientationController = orientationController;

        componentLifecycle.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        webContentsProvider.addObserver(webContentsObserver);

        ViewGroup webViewContainer = viewProvider.getWebViewContainer();
        AliceQuarkInitializer$$ExternalSyntheticLambda0 onApplyWindowInsetsListener =
                new AliceQuarkInitializer$$ExternalSyntheticLambda0(this, 22);
        ViewCompat.setOnApplyWindowInsetsListener(webViewContainer, onApplyWindowInsetsListener);
        // This asks the framework to dispatch insets again, so the listener just installed is
        // called without waiting for some other insets change.
        viewProvider.getWebViewContainer().requestApplyInsets();
    }

    @Override
    public final void onComponentDestroy() {
        webContentsProvider.removeObserver(webContentsObserver);

        // Passing null clears the listener installed in onComponentCreate.
        ViewCompat.setOnApplyWindowInsetsListener(viewProvider.getWebViewContainer(),
                null);
    }

    public final void tryApplyInsets() {
        // The field is read once into a local variable, so the null check and every later use see
        // the same Rect.
        final Rect safeAreaInsets = this.safeAreaInsets;

        if (safeAreaInsets == null) {
            return;
        }

        final WebContents webContents = webContentsProvider.getWebContents();
        // With no WebContents, the cutout step is skipped but the info bar margin below is still
        // updated.
        if (webContents != null) {
            // Each side is converted on its own, in left, top, right, bottom order, matching the
            // Rect constructor.
            final Rect displayCutoutSafeAreaDp = new Rect(
                    _Lifecycles.pxToDp(safeAreaInsets.left),
                    _Lifecycles.pxToDp(safeAreaInsets.top),
                    _Lifecycles.pxToDp(safeAreaInsets.right),
                    _Lifecycles.pxToDp(safeAreaInsets.bottom));
            webContents.setDisplayCutoutSafeArea(displayCutoutSafeAreaDp);
        }

        final View frameView = infoBarDelegate.infoBarLayoutViewHolder.getFrameView();
        // The cast requires the frame view's layout params to be MarginLayoutParams. Otherwise it
        // throws ClassCastException.
        final ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) frameView.getLayoutParams();
        // Layout margins are in pixels, so the bottom inset is used unconverted. For example, an
        // inset of 48 px gives bottomMargin 48, while the web page gets pxToDp(48).
        lp.bottomMargin = safeAreaInsets.bottom;
        // Setting the params again makes the view request a layout, so the new margin takes
        // effect.
        frameView.setLayoutParams(lp);
    }
}
