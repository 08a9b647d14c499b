package com.yandex.browser.payment.ui;

import com.yandex.browser.content.WebViewFacade;
import com.yandex.pay.feature.webview.api.WebViewFacade$LoadState$Loaded;

/**
 * Listens to the wrapped web view and moves the owning facade's load state to Loaded when a page
 * finishes loading.
 */
public final class BroPayWebViewFacade$init$1 implements WebViewFacade.Client {
    public final BroPayWebViewFacade this$0;

    public BroPayWebViewFacade$init$1(BroPayWebViewFacade broPayWebViewFacade) {
        this.this$0 = broPayWebViewFacade;
    }

    @Override // com.yandex.browser.content.WebViewFacade.Client
    public final void onPageFinished() {
        // Writes the facade's flow directly, so any collector of its load state sees Loaded right
        // after the Loading value set by loadUrl.
        this.this$0._loadState.setValue(WebViewFacade$LoadState$Loaded.INSTANCE);
    }
}
