/*
 * Read-only view of a streamed card: its TCard proto, request and response ids, and suggests.
 */
package com.yandex.alice.streaming.cards;

import java.util.List;

import ru.yandex.alice.protos.api.alicekit.cards.TCard;

public interface AliceCard {
    TCard getTCard();

    String getRequestId();

    String getResponseId();

    List getSuggests();
}
