/*
 * Carries one assistant response: request id, cards, suggests, directives, raw JSON, voice and
 * listen flags and an auto action delay. The full constructor stores values as given; the shorter
 * one applies a defaults bitmask and delegates to it. EMPTY is one shared instance built with the
 * defaults.
 */
package com.yandex.alice.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Answer {
    /**
     * 1023 is 0x3FF, so requestId and rawJson become "", directives an empty list, both flags
     * false and the delay 0; the null and false arguments passed here are replaced.
     */
    public static final Answer EMPTY = new Answer(null, null, null, false, false, 0, 1023);

    public final String requestId;
    public final List<Card> cards;
    public final List<SuggestAction> suggests;
    public final List<VinsDirective> directives;
    public final String rawJson;
    public final boolean shouldListen;
    public final boolean hasVoice;
    public final int autoActionDelayMs;

    public Answer(final String requestId,
                  final String searchRequestId,
                  final List<Card> cards,
                  final List<SuggestAction> suggests,
                  final List<VinsDirective> directives,
                  final String rawJson,
                  final boolean hasVoice,
                  final boolean shouldListen,
                  final int autoActionDelayMs) {
        this.requestId = requestId;
        this.cards = cards;
        this.suggests = suggests;
        this.directives = directives;
        this.rawJson = rawJson;
        this.hasVoice = hasVoice;
        this.shouldListen = shouldListen;
        this.autoActionDelayMs = autoActionDelayMs;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Answer(final String requestId,
                  final ArrayList<VinsDirective> directives,
                  final String rawJson,
                  final boolean hasVoice,
                  final boolean shouldListen,
                  final int autoActionDelayMs,
                  final int defaultsMask) {
        // Cards and suggests are always empty lists from this constructor, whatever the mask; bits
        // 0x2, 0x4 and 0x8 are not read. Example: mask 0x10 with a non-empty directive list still
        // yields empty directives.
        this((defaultsMask & 0x1) != 0 ? "" : requestId,
             "",
             CollectionsKt.emptyList(),
             CollectionsKt.emptyList(),
             (defaultsMask & 0x10) != 0 ? CollectionsKt.emptyList() : directives,
             (defaultsMask & 0x20) != 0 ? "" : rawJson,
             (defaultsMask & 0x40) != 0 ? false : hasVoice,
             (defaultsMask & 0x80) != 0 ? false : shouldListen,
             (defaultsMask & 0x100) != 0 ? 0 : autoActionDelayMs);
    }
}
