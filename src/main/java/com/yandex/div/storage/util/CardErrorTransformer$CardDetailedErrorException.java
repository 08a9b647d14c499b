/*
 * Exception that carries the failing card's id, a group id, a details map and optional JSON
 * metadata next to the usual message and cause. The shorter constructor passes everything to the
 * full one and uses an empty map for the details.
 */
package com.yandex.div.storage.util;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.json.JSONObject;

/** Exception with data errors found during parsing a card. */
public final class CardErrorTransformer$CardDetailedErrorException extends Exception {
    public final Map details;
    public final String cardId;
    public final String groupId;
    public final JSONObject metadata;

    /** Default-arguments form: the details default to an empty map. */
    public CardErrorTransformer$CardDetailedErrorException(
        String cardId,
        String message,
        Exception e,
        String errorStacktrace,
        String templates,
        JSONObject metadata,
        int mask
    ) {
        // The templates argument fills the groupId slot. The details are the empty map from
        // MapsKt, so callers of this form get no per-field details.
        this(cardId, message, e, MapsKt.emptyMap(), templates, metadata);
    }

    public CardErrorTransformer$CardDetailedErrorException(
        String cardId,
        String message,
        Exception cause,
        Map details,
        String groupId,
        JSONObject metadata
    ) {
        // The message and cause go to Exception, so getMessage and getCause return them and the
        // stack trace shows the cause chain.
        super(message, cause);
        this.cardId = cardId;
        this.details = details;
        this.groupId = groupId;
        this.metadata = metadata;
    }
}
