/*
 * Runs inner decorators in list order as one decorator. URL rewriting passes each decorator's
 * output to the next. Required parameters start from the base default map and pass through each
 * decorator's prepareRequiredParams. The referer comes from the first decorator that returns one.
 * Order matters, because later decorators see the parameters and URL changes of earlier ones.
 */
package com.yandex.suggest.decorator;

import android.net.Uri;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.mvp.SuggestState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Данный декоратор обрабатывает внутренние декораторы последовательно.
 */
public class CompositeSuggestDecorator extends BaseSuggestDecorator {

    public final List<BaseSuggestDecorator> mInnerDecorators;

    public CompositeSuggestDecorator(ArrayList<BaseSuggestDecorator> innerDecorators) {
        mInnerDecorators = innerDecorators;
    }

    @Override
    public final Uri decorateUrl(Uri url, Map<String, String> requiredParams) {
        for (BaseSuggestDecorator decorator : mInnerDecorators) {
            url = decorator.decorateUrl(url, requiredParams);
        }
        return url;
    }

    @Override
    public final Map<String, String> prepareRequiredParams(FullSuggest intentSuggest, Map<String, String> urlParams,
            SuggestState suggestState) {
        // Turns a null input into a concrete map before the inner decorators put entries into it.
        urlParams = super.prepareRequiredParams(intentSuggest, urlParams, suggestState);
        for (BaseSuggestDecorator decorator : mInnerDecorators) {
            urlParams = decorator.prepareRequiredParams(intentSuggest, urlParams, suggestState);
        }
        return urlParams;
    }

    @Override
    public final String getPreparedReferer(final FullSuggest intentSuggest,
            final Map<String, String> requiredParams) {
        String referer;
        // Earlier decorators take priority: once one returns a non-null referer, later ones are
        // not asked.
        for (BaseSuggestDecorator decorator : mInnerDecorators) {
            referer = decorator.getPreparedReferer(intentSuggest, requiredParams);
            if (referer != null) {
                return referer;
            }
        }
        return null;
    }
}
