/*
 * Shared pipeline for suggest decorators. decorateSuggestByState gathers required URL parameters,
 * lets the subclass rewrite the URL with them, and copies the suggest with the new URL and a
 * referer if anything changed. Subclasses must supply decorateUrl. They may also override
 * prepareRequiredParams to add parameters and getPreparedReferer to choose a referer.
 * isSuggestWithYandexUrl is a host check for subclasses to use.
 */
package com.yandex.suggest.decorator;

import android.net.Uri;
import android.util.Patterns;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.mvp.SuggestState;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSuggestDecorator implements SuggestDecorator {

    @Override
    public final FullSuggest decorateSuggest(FullSuggest intentSuggest) {
        new RuntimeException();
        // Without a caller-supplied state, a default SuggestState is used.
        return decorateSuggestByState(intentSuggest, new SuggestState());
    }

    public final FullSuggest decorateSuggestByState(FullSuggest intentSuggest,
            SuggestState suggestState) {
        final Uri url = intentSuggest.mUrl;

        // The suggest's own map is passed as the starting map, so entries that subclasses put go
        // into that same map object.
        final Map<String, String> requiredParams =
                prepareRequiredParams(intentSuggest, intentSuggest.mUrlRequiredParams, suggestState);

        final Uri decoratedUrl = decorateUrl(url, requiredParams);

        // The original is returned only when no parameters are required and the URL is equal. Any
        // required parameter forces a copy even if the URL did not change.
        if (requiredParams.size() <= 0 && decoratedUrl.equals(url)) {
            return intentSuggest;
        }
        final String preparedReferer = getPreparedReferer(intentSuggest, requiredParams);
        // A null from getPreparedReferer keeps the suggest's existing referer.
        final String referer = preparedReferer == null ? intentSuggest.mReferer : preparedReferer;

        return intentSuggest.copyWithUrlChange(decoratedUrl, referer, requiredParams);
    }

    public abstract Uri decorateUrl(Uri url, Map<String, String> requiredParams);

    /**
     * Подготавливает словарь с параметрами запроса. При этом в {@param urlParams} не добавляет параметр
     * referrer из {@param intentSuggest}, получение рефера не требуется для построения url
     *
     * @param intentSuggest
     * @param urlParams
     * @param suggestState
     *
     * @return Словарь с параметрами запроса. Не может быть null
     */
    public Map<String, String> prepareRequiredParams(FullSuggest intentSuggest,
            Map<String, String> urlParams, SuggestState suggestState) {
        final Map<String, String> requiredParams;
        // Never returns null: the given map wins, then the suggest's map, then a new empty map.
        if (urlParams != null) {
            requiredParams = urlParams;
        } else {
            final Map<String, String> suggestUrlParams = intentSuggest.mUrlRequiredParams;
            requiredParams = suggestUrlParams == null ? new HashMap<String, String>()
                    : suggestUrlParams;
        }
        return requiredParams;
    }

    /**
     * Default has no referer of its own, which makes the caller keep the suggest's referer.
     */
    public String getPreparedReferer(FullSuggest suggest, Map<String, String> params) {
        return null;
    }

    public boolean isSuggestWithYandexUrl(FullSuggest suggest) {
        final Uri uri = suggest.mUrl;
        if (uri != null) {
            final String scheme = uri.toString();
            // A host is taken only when the whole URL string matches WEB_URL; otherwise the method
            // returns false.
            final String host = scheme != null && Patterns.WEB_URL.matcher(scheme).matches()
                    ? uri.getHost() : null;
            if (host != null) {
                // Drops the last label, e.g. host m.ya.ru gives m.ya, which the endsWith(".ya")
                // check accepts.
                final String domain = host.substring(0, host.lastIndexOf('.')).toLowerCase();
                final boolean isYandex = "yandex".equals(domain)
                        || "ya".equals(domain)
                        || domain.endsWith(".yandex")
                        || domain.endsWith(".ya");
                if (isYandex) {
                    return true;
                }
            }
        }
        return false;
    }
}
