/*
 * Puts a referrer query parameter on http and https suggest URLs. prepareRequiredParams chooses a
 * referer for suggests whose server source is not "Default" and stores it under
 * mReferrerParamName. decorateUrl then appends it to the URL unless the URL already carries that
 * parameter. getPreparedReferer returns the stored value, and the base class uses it as the
 * referer of the copied suggest.
 */
package com.yandex.suggest.decorator;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.suggest.helpers.RefererProvider;
import com.yandex.suggest.helpers.SimpleRefererProvider;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.mvp.SuggestState;

import java.util.Map;

/**
 * Добавляяет к url параметр utm_referrer с информацией о рефере, отправившем данный suggest.
 */
public class RefererSuggestDecorator extends BaseSuggestDecorator {

    public final RefererProvider mRefererProvider;
    public final String mReferrerParamName;

    public RefererSuggestDecorator(SimpleRefererProvider refererProvider) {
        mRefererProvider = refererProvider;
        // Parameter name comes from the provider, or is "utm_referrer" when there is no provider.
        mReferrerParamName = mRefererProvider != null
                ? refererProvider.mParamUtmReferrer : "utm_referrer";
    }

    @Override
    public final Uri decorateUrl(final Uri url, final Map<String, String> requiredParams) {
        // With no provider, or no required parameters, there is nothing to add.
        if (mRefererProvider == null || requiredParams.size() == 0) {
            return url;
        }

        final String referer = requiredParams.get(mReferrerParamName);
        if (referer == null) {
            return url;
        }

        final String scheme = url.getScheme();
        // Only http and https are handled, in any letter case; a URL with no scheme is returned
        // unchanged.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return url;
        }

        final String utmReferer = ((SimpleRefererProvider) mRefererProvider)
                .mParamUtmReferrer;

        final String sourceName = url.getQueryParameter(utmReferer);

        // The URL already has this exact value. An opaque URI has no query part to append to.
        if (referer == null || TextUtils.equals(referer, sourceName) || url.isOpaque()) {
            return url;
        }

        // Добавляем utm-referrer, если он не задан
        final Uri result;
        // берем значение из параметров url
        final String currentReferer = url.getQueryParameter(utmReferer);
        // The URL holds a different value, and that value wins. E.g. params say "app" and the URL
        // says "web": the URL stays as is and params are set to "web", so getPreparedReferer,
        // called after decorateUrl, returns "web".
        if (currentReferer != null) {
            result = url;
            requiredParams.put(utmReferer, currentReferer);
        } else {
            final Uri.Builder builder = url.buildUpon();
            builder.appendQueryParameter(utmReferer, referer);
            requiredParams.put(utmReferer, referer);
            result = builder.build();
        }
        return result;
    }

    @Override
    public final Map<String, String> prepareRequiredParams(final FullSuggest intentSuggest,
            Map<String, String> urlParams, SuggestState suggestState) {
        urlParams = super.prepareRequiredParams(intentSuggest, urlParams, suggestState);
        RefererProvider refererProvider = mRefererProvider;
        // добавить реферер в параметры получения url, если источник саджеста не "Default"
        // и задан провайдер реферера; реферер берется из url, затем из саджеста,
        // затем из параметров саджеста, иначе из провайдера
        if (!"Default".equals(intentSuggest.mServerSrc) && refererProvider != null) {
            final Uri url = intentSuggest.mUrl;
            final SimpleRefererProvider simpleProvider = (SimpleRefererProvider) refererProvider;
            final String paramUtmReferer = simpleProvider.mParamUtmReferrer;

            String referer = url.getQueryParameter(paramUtmReferer);
            if (referer != null) {
                urlParams.put(mReferrerParamName, referer);
            } else if ((referer = intentSuggest.mReferer) != null) {
                urlParams.put(mReferrerParamName, referer);
            } else {
                final Map suggestUrlParams = intentSuggest.mUrlRequiredParams;
                String urlParamsReferer = suggestUrlParams != null
                        ? (String) suggestUrlParams.get(mReferrerParamName) : null;
                if (urlParamsReferer != null) {
                    urlParams.put(mReferrerParamName, urlParamsReferer);
                } else {
                    // Last fallback. If the provider's referer is null, the stored value is null
                    // and decorateUrl returns at its referer check.
                    urlParams.put(mReferrerParamName, simpleProvider.mReferer);
                }
            }
        }
        return urlParams;
    }

    @Override
    public final String getPreparedReferer(final FullSuggest intentSuggest,
            final Map<String, String> requiredParams) {
        // Reads the value after decorateUrl has run, so it may be the value copied from the URL.
        return requiredParams.get(mReferrerParamName);
    }
}
