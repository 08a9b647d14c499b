/*
 * Turns each fake load seen during cold start into a FakeTitle. It then replaces the controller's
 * mTemporaryColdStartState with a new ColdStartState that carries that title and a start-progress
 * flag, and calls processFakeLoad to show it. For a URL load the host becomes the text and the
 * full URL the editable text, and a search query overrides both. For an intent load, assist
 * intents clear the title, web searches use the query extra, and other intents use the data URI.
 */
package com.yandex.browser.coldstart;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.TabLoadHandlerFakeLoadObservers$Observer;
import com.yandex.browser.tabs.content.TabUrl;
import com.yandex.browser.utils.DaggerKt;

public final class ColdStartController$FakeUrlObserver implements TabLoadHandlerFakeLoadObservers$Observer {
    public final ColdStartController this$0;

    public ColdStartController$FakeUrlObserver(ColdStartController coldStartController) {
        this.this$0 = coldStartController;
    }

    @Override
    public final void onFakeUrlLoaded(LoadUriParams loadUriParams) {
        ColdStartState coldStartState = this.this$0.mTemporaryColdStartState;
        FakeTitle fakeTitle = new FakeTitle();
        Uri uri = loadUriParams.mTarget;
        String urlStr = uri.toString();
        fakeTitle.setText(uri.getHost());
        fakeTitle.mUrl = coldStartState.mTabUrlFactory.create(urlStr);
        fakeTitle.setEditableText(urlStr);
        boolean z = false;
        fakeTitle.mIsYandexSearch = false;
        fakeTitle.mShowSearchButton = false;
        fakeTitle.mIsTurboApp = loadUriParams.isForTurboApp();
        // A non-empty search query replaces both texts with the query and shows the search button.
        if (!TextUtils.isEmpty(loadUriParams.mSearchQuery)) {
            fakeTitle.setText(loadUriParams.mSearchQuery);
            fakeTitle.setEditableText(loadUriParams.mSearchQuery);
            // mIsYandexSearch is true only when the stored engine code equals 15; otherwise it
            // stays false.
            if (coldStartState.mSearchEngineCode == 15) {
                z = true;
            }
            fakeTitle.mIsYandexSearch = z;
            fakeTitle.mShowSearchButton = true;
        }
        fakeTitle.mIsReloadable = true;
        // The tab count grows by one, for example from 3 to 4, because the fake load counts as an
        // extra tab, and start progress is set to true.
        this.this$0.mTemporaryColdStartState = new ColdStartState(
                coldStartState.mTabsCount + 1,
                coldStartState.mGroupState,
                fakeTitle,
                true,
                coldStartState.mSearchEngineCode,
                coldStartState.mSearchEngineName,
                coldStartState.mTabUrlFactory);
        this.this$0.processFakeLoad();
    }

    @Override
    public final void onFakeIntentLoaded(Storage intent) {
        ColdStartState coldStartState = this.this$0.mTemporaryColdStartState;
        FakeTitle fakeTitle = new FakeTitle();
        String action = intent.getAction();
        // An assist intent keeps the tab count but sets a null title and false progress, so
        // processFakeLoad shows nothing.
        if (DaggerKt.isAssistIntent((Intent) intent.mPreferences)) {
            coldStartState = new ColdStartState(
                    coldStartState.mTabsCount,
                    coldStartState.mGroupState,
                    null,
                    false,
                    coldStartState.mSearchEngineCode,
                    coldStartState.mSearchEngineName,
                    coldStartState.mTabUrlFactory);
        } else {
            if ("android.intent.action.WEB_SEARCH".equals(action)) {
                // A web search has no URL: the "query" extra is used as the text, and the search
                // button and Yandex-search flag are set.
                String data = intent.getStringExtra("query");
                fakeTitle.setText(data);
                fakeTitle.mUrl = TabUrl.EMPTY;
                fakeTitle.setEditableText(data);
                fakeTitle.mIsYandexSearch = true;
                fakeTitle.mIsReloadable = true;
                fakeTitle.mShowSearchButton = true;
            } else {
                Uri uri = intent.getData();
                // With no data URI the state is stored unchanged, and processFakeLoad shows again
                // whatever title it already had.
                if (uri == null) {
                    this.this$0.mTemporaryColdStartState = coldStartState;
                    this.this$0.processFakeLoad();
                    return;
                }
                String urlStr = uri.toString();
                fakeTitle.setText(uri.getHost());
                fakeTitle.mUrl = coldStartState.mTabUrlFactory.create(urlStr);
                fakeTitle.setEditableText(urlStr);
                fakeTitle.mIsYandexSearch = false;
                fakeTitle.mIsReloadable = true;
                fakeTitle.mShowSearchButton = false;
            }
            // Both non-assist branches add one to the tab count and turn start progress on.
            coldStartState = new ColdStartState(
                    coldStartState.mTabsCount + 1,
                    coldStartState.mGroupState,
                    fakeTitle,
                    true,
                    coldStartState.mSearchEngineCode,
                    coldStartState.mSearchEngineName,
                    coldStartState.mTabUrlFactory);
        }
        this.this$0.mTemporaryColdStartState = coldStartState;
        this.this$0.processFakeLoad();
    }
}
