package com.yandex.alice.streaming.cards;

import java.util.List;

import ru.yandex.alice.protos.api.alicekit.cards.TCard;

/** A card of an answer as it came, with the ids of its request and response and its suggests. */
public class DefaultCard implements AliceCard {
    public final TCard tCard;
    public final String requestId;
    public final String responseId;
    public final List suggests;

    public DefaultCard(TCard tCard, String requestId, String responseId, List suggests) {
        this.tCard = tCard;
        this.requestId = requestId;
        this.responseId = responseId;
        this.suggests = suggests;
    }

    @Override
    public TCard getTCard() {
        return tCard;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String getResponseId() {
        return responseId;
    }

    @Override
    public List getSuggests() {
        return suggests;
    }
}
