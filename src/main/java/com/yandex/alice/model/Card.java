/*
 * Describes one card in an answer: its type, text, buttons, div or div2 content, image fields, ad
 * block id, a short flag and request and message ids. The first constructor stores every argument
 * as is, nulls included; the second resolves a defaults bitmask and delegates to the first.
 */
package com.yandex.alice.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Card {
    public final String type;
    public final String text;
    public final List<CardButton> buttons;

    public final DivContent divContent;
    public final Div2Content div2Content;
    public final String imageUrl;
    public final String imageCameraMode;

    public final String adBlockId;
    public final boolean isShort;
    public final String requestId;
    public final String messageId;

    public Card(final String type,
                final String text,
                final List<CardButton> buttons,
                final DivContent divContent,
                final Div2Content div2Content,
                final String imageUrl,
                final String imageCameraMode,
                final String adBlockId,
                final boolean isShort,
                final String requestId,
                final String messageId) {
        this.type = type;
        this.text = text;
        this.buttons = buttons;
        this.divContent = divContent;
        this.div2Content = div2Content;
        this.imageUrl = imageUrl;
        this.imageCameraMode = imageCameraMode;
        this.adBlockId = adBlockId;
        this.isShort = isShort;
        this.requestId = requestId;
        this.messageId = messageId;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Card(final String type,
                final String text,
                final List<CardButton> buttons,
                final DivContent divContent,
                final Div2Content div2Content,
                final String imageUrl,
                final String imageCameraMode,
                final String adBlockId,
                final boolean isShort,
                final String requestId,
                final String messageId,
                final int defaultsMask) {
        // type has no mask bit and always passes through. text and requestId default to "",
        // buttons to an empty list, isShort to false and the remaining fields to null. Example:
        // mask 0x206 yields text "", empty buttons and requestId "", keeping the other arguments.
        this(type,
             (defaultsMask & 0x2) != 0 ? "" : text,
             (defaultsMask & 0x4) != 0 ? CollectionsKt.emptyList() : buttons,
             (defaultsMask & 0x8) != 0 ? null : divContent,
             (defaultsMask & 0x10) != 0 ? null : div2Content,
             (defaultsMask & 0x20) != 0 ? null : imageUrl,
             (defaultsMask & 0x40) != 0 ? null : imageCameraMode,
             (defaultsMask & 0x80) != 0 ? null : adBlockId,
             (defaultsMask & 0x100) != 0 ? false : isShort,
             (defaultsMask & 0x200) != 0 ? "" : requestId,
             (defaultsMask & 0x400) != 0 ? null : messageId);
    }
}
