/*
 * Adds the current bidder token from the shared holder to the request payload under bidder_token.
 */
package com.yandex.lib.morda.common.ads;

import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class BidderTokenRequestParams extends BaseRequestParams {
    public final BidderTokenHolder bidderTokenHolder;

    public BidderTokenRequestParams(BidderTokenHolder bidderTokenHolder) {
        this.bidderTokenHolder = bidderTokenHolder;
    }

    @Override // ru.yandex.searchplugin.morda.net.params.BaseRequestParams
    public final Iterable getParams(RequestParamsCollector ticket) {
        // Read on each call, so a token set on the holder later is picked up by the next request;
        // a null token adds nothing.
        String bidderToken = bidderTokenHolder.bidderToken;
        if (bidderToken != null) {
            ticket.payloadParam("bidder_token", bidderToken);
        }
        return ticket.refs;
    }
}
