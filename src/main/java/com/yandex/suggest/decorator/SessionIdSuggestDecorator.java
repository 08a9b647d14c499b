package com.yandex.suggest.decorator;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.suggest.BrowserSearchUrlResolver;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.statistics.UrlResolver;

import java.util.Map;

/**
 * Декоратор, добавляющий параметр с id сессии (он же req_id в рексвесте саджеста) к url, присланным
 * сервером.
 *
 */
public class SessionIdSuggestDecorator extends BaseSuggestDecorator {

    public final UrlResolver mUrlResolver;
    public final String mParamReqIdName;

    public SessionIdSuggestDecorator(UrlResolver urlResolver, String paramSessionIdName) {
        mUrlResolver = urlResolver;
        // Falls back to "suggest_reqid" when no name is given.
        mParamReqIdName = paramSessionIdName == null ? "suggest_reqid" : paramSessionIdName;
    }

    @Override
    public Uri decorateUrl(Uri url, Map<String, String> requiredParams) {
        //добавить id сессии (req id) к url, если он задан в требованиях urlParams и
        //не совпадает с ранее добавленным
        final String reqId = requiredParams.get(mParamReqIdName);

        // Appends rather than replaces. A url with a different value for this name ends up with
        // two parameters of that name.
        if (reqId != null && !reqId.equals(url.getQueryParameter(mParamReqIdName))) {
            url = url.buildUpon().appendQueryParameter(mParamReqIdName, reqId).build();
        }
        return url;
    }

    @Override
    public Map<String, String> prepareRequiredParams(final FullSuggest intentSuggest,
            Map<String, String> urlParams, SuggestState suggestState) {
        urlParams = super.prepareRequiredParams(intentSuggest, urlParams, suggestState);
        final boolean isSearchSuggest;
        if (mUrlResolver != null) {
            // A resolver given here must be a BrowserSearchUrlResolver for this cast to hold.
            isSearchSuggest = ((BrowserSearchUrlResolver) mUrlResolver).isYandexSearchUrl(intentSuggest.mUrl);
        } else {
            isSearchSuggest = SuggestHelper.isSearchSuggest(intentSuggest);
        }
        // добавить req ID в параметры получения url, если:
        // 1) это поисковый саджест
        // 2) url саджеста Яндексовый
        // 3) id сессии задан и в параметрах еще нет req_ID
        if (isSearchSuggest && isSuggestWithYandexUrl(intentSuggest)) {
            final String sessionId = suggestState.mSessionId;
            // A req id already present in the params is never overwritten.
            if (sessionId != null && !urlParams.containsKey(mParamReqIdName)) {
                urlParams.put(mParamReqIdName, sessionId);
            }
        }
        return urlParams;
    }

    @Override
    public boolean isSuggestWithYandexUrl(final FullSuggest intentSuggest) {
        if (mUrlResolver == null) {
            return super.isSuggestWithYandexUrl(intentSuggest);
        }

        final Uri suggestUrl = intentSuggest.mUrl;
        // With a resolver, the base host check is skipped, and "viewport" scheme urls also count
        // as Yandex.
        return "viewport".equals(suggestUrl.getScheme()) || UrlUtils.isYandexTldUrl(suggestUrl);
    }

}
