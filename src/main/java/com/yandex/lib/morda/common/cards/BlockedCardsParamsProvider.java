/*
 * Adds the blocked card ids to every request payload as blocked_cards, using the string form of
 * the collection the provider returns.
 */
package com.yandex.lib.morda.common.cards;

import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

import ru.yandex.searchplugin.morda.MobileYandexBlockedCardsProvider;
import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class BlockedCardsParamsProvider extends BaseRequestParams {
    public final MobileYandexBlockedCardsProvider blockedCardsProvider;

    public BlockedCardsParamsProvider(MobileYandexBlockedCardsProvider blockedCardsProvider) {
        this.blockedCardsProvider = blockedCardsProvider;
    }

    @Override
    public final Iterable getParams(RequestParamsCollector ticket) {
        // There is no null or empty check here, so the value is added on every request, even when
        // no cards are blocked.
        ticket.payloadParam(
                "blocked_cards", blockedCardsProvider.getBlockedCardIds().toString());
        return ticket.refs;
    }
}
