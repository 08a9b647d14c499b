/*
 * Adapts the browser's web view to the pay SDK's WebViewFacade contract. init registers this
 * object as an attach listener and installs a client on the web view's delegate. loadUrl sets
 * cookies through CookieHelper, remembers them, marks the state Loading and starts the load.
 * destroy deletes the remembered cookies, removes the listener and destroys the web contents
 * controller. Attaching the view to a window starts the Blink timers controller for the activity
 * that hosts it.
 */
package com.yandex.browser.payment.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.content.WebViewImpl;
import com.yandex.browser.payment.UtilsKt;
import com.yandex.pay.feature.webview.api.WebViewFacade;
import com.yandex.pay.feature.webview.api.WebViewFacade$LoadState$Initial;
import com.yandex.pay.feature.webview.api.WebViewFacade$LoadState$Loading;
import com.yandex.pay.feature.webview.api.models.WebViewCookie;

import java.util.List;
import java.util.Map;

import flex.engine.event.tracker.Event;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BroPayWebViewFacade implements WebViewFacade, View.OnAttachStateChangeListener {
    public final CookieHelper cookieHelper;
    /**
     * Replaced on each loadUrl and read in destroy, with volatile making the new list visible
     * across threads; it starts empty, so destroy before any load deletes no cookies.
     */
    public volatile List currentCookies;
    /**
     * Null until the first loadUrl completes.
     */
    public String loadedUrl;
    /**
     * Starts at Initial and is set to Loading by loadUrl; callers only get the read-only view from
     * getLoadState.
     */
    public final MutableStateFlow _loadState;
    /**
     * Declared by interface type, but every method casts it to WebViewImpl, so the constructor
     * must receive a WebViewImpl or calls fail with ClassCastException.
     */
    public final com.yandex.browser.content.WebViewFacade webViewImpl;

    public BroPayWebViewFacade(com.yandex.browser.content.WebViewFacade webViewFacade, CookieHelper cookieHelper) {
        this.webViewImpl = webViewFacade;
        this.cookieHelper = cookieHelper;
        this.currentCookies = CollectionsKt.emptyList();
        this._loadState = StateFlowKt.MutableStateFlow(WebViewFacade$LoadState$Initial.INSTANCE);
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final void destroy() {
        // Removes each cookie by the same url and value pair that loadUrl used to set it.
        for (WebViewCookie webViewCookie : (List<WebViewCookie>) this.currentCookies) {
            this.cookieHelper.deleteCookie(webViewCookie.getUrl(), webViewCookie.getValue(), null);
        }
        ((WebViewImpl) this.webViewImpl).getView().removeOnAttachStateChangeListener(this);
        ((WebViewImpl) this.webViewImpl).texturedWebContentsController.destroy();
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final StateFlow getLoadState() {
        return FlowKt.asStateFlow(this._loadState);
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final String getUrl() {
        return this.loadedUrl;
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final View getView() {
        return ((WebViewImpl) this.webViewImpl).getView();
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final boolean handleBack() {
        WebViewImpl webViewImpl = (WebViewImpl) this.webViewImpl;
        // Returning false with no history lets the caller handle back itself; true means the back
        // press was consumed.
        if (!webViewImpl.canGoBack()) {
            return false;
        }
        webViewImpl.texturedWebContentsController.mWebContentsStateHolder.webContents.getNavigationController$1().goBack();
        return true;
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final void init(Context context, List list, Function1 callback, Function1 otherCallback, boolean z) {
        WebViewImpl webViewImpl = (WebViewImpl) this.webViewImpl;
        // The listener lets onViewAttachedToWindow start Blink timers whenever the view is
        // attached.
        webViewImpl.getView().addOnAttachStateChangeListener(this);
        // The client gets a reference to this facade and is stored on the web view's delegate.
        BroPayWebViewFacade$init$1 client = new BroPayWebViewFacade$init$1(this);
        webViewImpl.delegate.vinsDirectiveKind = client;
    }

    @Override // com.yandex.pay.feature.webview.api.WebViewFacade
    public final void loadUrl(String url, Map map, List cookies) {
        for (WebViewCookie webViewCookie : (List<WebViewCookie>) cookies) {
            // Cookies are set before the load starts, so the first request can carry them.
            this.cookieHelper.setCookie(webViewCookie.getUrl(), webViewCookie.getValue(), null);
        }
        // Kept so destroy can delete these same cookies later.
        this.currentCookies = cookies;
        this._loadState.setValue(WebViewFacade$LoadState$Loading.INSTANCE);
        ((WebViewImpl) this.webViewImpl).loadUrl(url, map, true);
        // Recorded after the load call, so getUrl still returns the previous url while loadUrl
        // runs.
        this.loadedUrl = url;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // The activity is found through the view's parent, which exists once the view is attached,
        // and it must be an AppCompatActivity or the cast fails.
        UtilsKt.initBlinkTimersController((AppCompatActivity) Event.getActivity((View) view.getParent()));
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
