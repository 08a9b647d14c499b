/*
 * A tab-page facade for a web-view host. Most new-tab-page operations are empty, and both NTP-open
 * queries return false. Every tab-opening call comes down to openTab(Uri). The URI first goes to
 * the feedback URI handler, and only if that returns NOT_HANDLED is a VIEW intent for the URI
 * started on YandexBrowserMainActivity. Background tabs, incognito and NTP variants, smart camera
 * and listener registration all do nothing.
 */
package ru.yandex.searchplugin.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.ActiveNtpStateImpl;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.ntp.TabPageFacade$NtpStateListener;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.feedback.FeedbackUriHandler;

public final class WebViewTabPageFacade implements TabPageFacade {
    public final Activity activity;
    public final ActiveNtpStateImpl activeNtpState;
    public final FeedbackUriHandler uriHandler;

    @Override
    public final void exitIncognitoMode(TabGroupId tabGroupId) {
    }

    @Override
    public final ActiveNtpStateImpl getActiveNtpState() {
       return this.activeNtpState;
    }

    @Override
    public final boolean isNtpOpened$1() {
       return false;
    }

    @Override
    public final boolean isNtpWithSuggestOpened() {
       return false;
    }

    @Override
    public final void onAliceOpenRequested() {
    }

    @Override
    public final void openBackgroundTab(LoadUriParams loadUriParams) {
    }

    @Override
    public final void openChildTab(LoadUriParams loadUriParams) {
       // Child tabs open like any other tab: the 41 is dropped by openTab(LoadUriParams, int).
       openTab(loadUriParams, 41);
    }

    @Override
    public final void openIncognitoNtp() {
    }

    @Override
    public final void openIncognitoNtpWithSuggest() {
    }

    @Override
    public final void openNtp() {
    }

    @Override
    public final void openNtpWithSuggest() {
    }

    @Override
    public final void openTab(Uri uri) {
       // A new empty Bundle is passed on each call, and whatever the handler puts into it is never
       // read afterwards.
       Bundle bundle = new Bundle();
       if (this.uriHandler.handleUri(uri, bundle) == UriHandlerResult.NOT_HANDLED) {
          Activity activity = this.activity;
          // The explicit class target sends the intent to that activity, with the URI as its data.
          activity.startActivity(new Intent(activity, (Class<?>) YandexBrowserMainActivity.class).setAction("android.intent.action.VIEW").setData(uri));
       }
    }

    @Override
    public final void openTabForIntent(Storage storage) {
       // The intent is read from the storage's mPreferences field. A null intent, or one without
       // data, opens nothing.
       Intent intent = (Intent) storage.mPreferences;
       if (intent == null || intent.getData() == null) {
          return;
       }
       openTab(intent.getData());
    }

    @Override
    public final void returnFromSmartCamera(boolean z, boolean z2, TabGroupId tabGroupId) {
    }

    @Override
    public final void showSmartCamera() {
    }

    @Override
    public final void addNtpStateListener(TabPageFacade$NtpStateListener listener) {
    }

    @Override
    public final void closeNtp(int i) {
    }

    @Override
    public final void removeNtpStateListener(TabPageFacade$NtpStateListener listener) {
    }

    @Override
    public final void openTab(LoadUriParamsProvider loadUriParamsProvider, int i) {
       // The int and every load parameter except the target URI are dropped, and the same holds
       // for the LoadUriParams overloads below.
       openTab(loadUriParamsProvider.getLoadUriParams().mTarget);
    }

    @Override
    public final void openTab(LoadUriParams loadUriParams) {
       openTab(loadUriParams.mTarget);
    }

    @Override
    public final void openTab(LoadUriParams loadUriParams, int i) {
       openTab(loadUriParams.mTarget);
    }

    public WebViewTabPageFacade(Activity activity, ActiveNtpStateImpl activeNtpState, FeedbackUriHandler uriHandler) {
        this.activity = activity;
        this.activeNtpState = activeNtpState;
        this.uriHandler = uriHandler;
    }
}
