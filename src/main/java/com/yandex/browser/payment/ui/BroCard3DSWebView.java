/*
 * Adapts the app's own web view so the payment SDK's 3-D Secure flow can use it in place of its
 * default view. The wrapped view fills this frame. Loads, settings, client and teardown are routed
 * to the wrapped implementation.
 */
package com.yandex.browser.payment.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.browser.content.WebViewFacade;
import com.yandex.browser.content.WebViewImpl;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.payment.sdk.ui.common.YB2FAObservingWebViewFragment;
import com.yandex.payment.sdk.ui.view.Card3DSWebSettings;
import com.yandex.payment.sdk.ui.view.Card3DSWebView;
import com.yandex.payment.sdk.ui.view.Card3DSWebViewClient;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.MapsKt;

public final class BroCard3DSWebView extends Card3DSWebView {
    public final WebViewFacade webViewFacade;

    public BroCard3DSWebView(@NotNull Context context, @NotNull WebViewFacade webViewFacade) {
        super(context);
        this.webViewFacade = webViewFacade;
        // Fresh generated ids for both the wrapper and the inner view give each a distinct id
        // within the hierarchy.
        setId(View.generateViewId());
        View view = ((WebViewImpl) webViewFacade).getView();
        view.setId(View.generateViewId());
        // Index 0 places the web view beneath any other children, and -1 by -1 is MATCH_PARENT for
        // both width and height.
        addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public final void addJavascriptInterface(YB2FAObservingWebViewFragment.YBChallengeObserver observer) {
    }

    /**
     * Teardown is routed to the wrapped implementation's textured contents controller.
     */
    @Override
    public final void destroy() {
        ((WebViewImpl) this.webViewFacade).texturedWebContentsController.destroy();
    }

    @Override
    @NotNull
    public Card3DSWebSettings getSettings() {
        // Each call builds a new settings object.
        return new MainRoot$3();
    }

    /**
     * Only the url is used: headers are replaced with an empty map, and the final argument is
     * always true regardless of the webUrl flag.
     */
    @Override
    public final void loadUrl(String url, List list, boolean webUrl) {
        ((WebViewImpl) this.webViewFacade).loadUrl(url, MapsKt.emptyMap(), true);
    }

    @Override
    public void setDebug(boolean z) {
    }

    @Override
    public void setWebViewClient(@NotNull Card3DSWebViewClient card3DSWebViewClient) {
        // A new FabPopupLayout is installed on the wrapped view's delegate each time this is
        // called.
        FabPopupLayout webViewClientExt = new FabPopupLayout();
        ((WebViewImpl) this.webViewFacade).delegate.vinsDirectiveKind = webViewClientExt;
    }
}
