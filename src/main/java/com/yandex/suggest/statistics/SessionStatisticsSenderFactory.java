/*
 * Creates session statistics senders; the default statistics factory pairs the given name with
 * ShownSuggestKeyResolverV1.
 */
package com.yandex.suggest.statistics;

import com.yandex.suggest.SuggestProviderInternal;

public interface SessionStatisticsSenderFactory {
    SessionStatisticsSender create(SuggestProviderInternal.Parameters parameters);

    default SessionStatisticsFactory getStatisticsFactory(String name) {
        return new SessionStatisticsFactory(name, new ShownSuggestKeyResolverV1());
    }
}
