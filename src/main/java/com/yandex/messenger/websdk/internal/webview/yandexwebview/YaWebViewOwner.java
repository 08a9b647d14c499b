/*
 * Keeps one browser page and moves its view between messenger fragments. addToParent detaches the
 * view and inserts it into a fragment's root view. removeFromParent pulls it out and forgets the
 * fragment, and close detaches it and then destroys the page. Every method except loadUrl and
 * hasAcitiveWebView reaches the page through getWebView, so webViewApi must be set first.
 */
package com.yandex.messenger.websdk.internal.webview.yandexwebview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.browser.webview.WebContentsBackCommand;
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;
import com.yandex.messenger.websdk.internal.webview.WebViewWrapper;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import yads.AliceTabComponent;
import yads.MessengerLogger;

public final class YaWebViewOwner implements WebViewWrapper {
    /**
     * Holds the fragment the view was last added to, and is set even when that fragment's root
     * isn't a ViewGroup; removeFromParent clears it.
     */
    public MainWebMessengerFragment currentFragment;
    public BroWebViewPageApi webViewApi;

    @Override
    public final void addToParent(MainWebMessengerFragment currentFragment) {
        // The view must have no parent before the addView call below, since Android rejects a
        // child that already has one.
        ViewParent parent = getWebView().asView().getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.getResources().getResourceEntryName(viewGroup.getId());
            Reflection.getOrCreateKotlinClass(viewGroup.getClass()).getSimpleName();
            removeFromParent();
        }
        // The parameter shadows this field, so this checks the previously stored fragment;
        // removeFromParent also clears it.
        if (this.currentFragment != null) {
            removeFromParent();
        }
        View view = currentFragment.getView();
        ViewGroup group;
        if (view instanceof ViewGroup) {
            group = (ViewGroup) view;
        } else {
            group = null;
        }
        Reflection.getOrCreateKotlinClass(MainWebMessengerFragment.class).getSimpleName();
        if (group != null) {
            // Insert below any other children of the fragment's root view
            group.addView(getWebView().asView(), 0);
        }
        // Stored even when nothing was added, so a later close still calls removeFromParent, which
        // then only clears the field.
        this.currentFragment = currentFragment;
    }

    @Override
    public final View asView() {
        return getWebView().asView();
    }

    @Override
    public final void clearHistory() {
        getWebView().tryClearHistory();
    }

    @Override
    public final void close() {
        if (this.currentFragment != null) {
            removeFromParent();
        }
        getWebView().destroy();
    }

    @Override
    public final void ensureDetached(String reason, Function0 action) {
        ViewParent parent = getWebView().asView().getParent();
        // Runs action only while the view sits in a ViewGroup; it does not detach the view itself.
        if ((parent instanceof ViewGroup ? (ViewGroup) parent : null) != null) {
            action.invoke();
        }
    }

    public final BroWebViewPageApi getWebView() {
        BroWebViewPageApi broWebViewPageApi = this.webViewApi;
        if (broWebViewPageApi != null) {
            return broWebViewPageApi;
        }
        MessengerLogger.logError("WebViewPageApi is not set");
        return null;
    }

    @Override
    public final boolean hasAcitiveWebView() {
        return true;
    }

    @Override
    public final void hide() {
        // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
        getWebView().asView().setVisibility(4);
    }

    @Override
    public final boolean loadUrl(String url, Map headers) {
        BroWebViewPageApi broWebViewPageApi = this.webViewApi;
        // Unlike the other methods, reports a missing page by returning false instead of logging.
        if (broWebViewPageApi == null) {
            return false;
        }
        broWebViewPageApi.mWebContentsSafeWrapper.loadUrl(url, headers);
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves the back press to the caller when the page has no history.
        if (!getWebView().mWebContentsSafeWrapper.canGoBack()) {
            return false;
        }
        AliceTabComponent aliceTabComponent = getWebView().mWebContentsSafeWrapper;
        aliceTabComponent.getClass();
        // Returns true after the back command is handed to the wrapper's runOrPostpone, marking
        // the press as handled.
        aliceTabComponent.runOrPostpone(new WebContentsBackCommand(aliceTabComponent, 1));
        return true;
    }

    @Override
    public final void removeFromParent() {
        ViewParent parent = getWebView().asView().getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(getWebView().asView());
        }
        this.currentFragment = null;
    }

    @Override
    public final void setBackgroundColor(int color) {
        getWebView().asView().setBackgroundColor(color);
    }

    @Override
    public final void show() {
        // 0 is View.VISIBLE, set before requestFocus because an invisible view can't take focus.
        getWebView().asView().setVisibility(0);
        getWebView().asView().requestFocus();
    }
}
