/*
 * Suggest URL decorator that moves a suggest_reqid entry out of the parameter map into a
 * short-lived cookie on the country's portal URL. The cookie helper is created lazily from
 * decorateUrl, from deferred browser start, or from an activity start reaching the warmup listener
 * registered in the constructor. Activity stop destroys the helper.
 */
package com.yandex.browser.autocomplete;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.suggest.BrowserSearchUrlResolver;
import com.yandex.suggest.decorator.SessionIdSuggestDecorator;
import com.yandex.suggest.model.FullSuggest;

import java.util.Locale;
import java.util.Map;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

public final class SsdkSessionIdSuggestDecorator extends SessionIdSuggestDecorator implements DeferredActivityStart {
    public CookieHelper mCookieHelper;
    public final CookieHelperFactory mCookieHelperFactory;
    public final SearchEnginesManagerWrapper mSearchEnginesInfo;

    public final Uri decorateUrl(Uri uri, Map map) {
        // Removing the entry mutates the caller's map. For example, a map holding
        // suggest_reqid=abc yields the cookie suggest_reqid=abc; Max-Age=3, and the map loses that
        // key.
        String requestId = (String) map.remove("suggest_reqid");
        if (requestId != null) {
            if (mCookieHelper == null) {
                mCookieHelper = mCookieHelperFactory.makeCookieHelperSafely();
            }
            // If no helper is available, the removed request id is not written anywhere.
            if (mCookieHelper != null) {
                Locale.getDefault();
                // Max-Age=3 makes the cookie expire three seconds after it is set.
                String cookie = "suggest_reqid=" + requestId + "; Max-Age=3";
                mCookieHelper.setCookie(UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode()), cookie, null);
            }
        }
        return uri;
    }

    public final boolean isSuggestWithYandexUrl(FullSuggest full) {
        return mSearchEnginesInfo.isYandexSearchUrl(full.mUrl);
    }

    public final void onDeferredBrowserStart() {
        if (mCookieHelper == null) {
            mCookieHelper = mCookieHelperFactory.makeCookieHelperSafely();
        }
    }

    public SsdkSessionIdSuggestDecorator(SearchEnginesManagerWrapper searchEnginesInfo, ActivityCallbackDispatcher dispatcher, CookieHelperFactory cookieHelperFactory, BrowserSearchUrlResolver resolver) {
        super(resolver, null);
        mSearchEnginesInfo = searchEnginesInfo;
        mCookieHelperFactory = cookieHelperFactory;
        dispatcher.addListener(new SsdkSessionUpdater$YandexUidWarmupListener(this, 1));
    }
}
