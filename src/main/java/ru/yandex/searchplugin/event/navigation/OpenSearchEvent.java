/*
 * Immutable event holding an int from, query args, a WebSearchSource and a voice flag, all fixed
 * at construction. Building it through create rather than the constructor ensures that the voice
 * flag and the query args are never both set.
 */
package ru.yandex.searchplugin.event.navigation;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.search.WebSearchSource;

public final class OpenSearchEvent implements Event {

    // A voice search request carries no query args.
    public static OpenSearchEvent create(
            final int from,
            final QueryArgs queryArgs,
            final WebSearchSource webSearchSource,
            final boolean voiceSearchRequested
    ) {
        // For example, create(x, args, src, true) yields null mQueryArgs and a true
        // mVoiceSearchRequested, so the args are dropped.
        if (voiceSearchRequested) {
            return new OpenSearchEvent(
                    from,
                    null, webSearchSource,
                    true
            );
        } else {
            return new OpenSearchEvent(
                    from,
                    queryArgs,
                    webSearchSource,
                    false
            );
        }
    }

    public final WebSearchSource mWebSearchSource;
    public final QueryArgs mQueryArgs;
    public final int mFrom;
    public final boolean mVoiceSearchRequested;

    /**
     * This public constructor bypasses the rule in create, so callers using it may pair a voice
     * flag with args.
     */
    public OpenSearchEvent(
            final int from,
            final QueryArgs queryArgs,
            final WebSearchSource webSearchSource,
            final boolean voiceSearchRequested
    ) {
        mQueryArgs = queryArgs;
        mVoiceSearchRequested = voiceSearchRequested;
        mFrom = from;
        mWebSearchSource = webSearchSource;
    }
}
