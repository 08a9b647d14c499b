/*
 * Holds six shared constants, each a YazekaChatBackend_Internal$1 built once at class load with
 * its own integer argument, from 21 to 26.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

/**
 * Being abstract with only static members, the class cannot be instantiated itself and works as a
 * holder for these fields.
 */
public abstract class YazekaChatBackend_Internal {
    /**
     * Static final, so every caller shares this one instance.
     */
    public static final YazekaChatBackend_Internal$1 MANAGER = new YazekaChatBackend_Internal$1(21);
    public static final YazekaChatBackend_Internal$1 CHAT_INFO_CALLBACK_MANAGER = new YazekaChatBackend_Internal$1(22);
    public static final YazekaChatBackend_Internal$1 LOAD_DIALOG_CALLBACK_MANAGER = new YazekaChatBackend_Internal$1(23);
    public static final YazekaChatBackend_Internal$1 REQUEST_CALLBACK_MANAGER = new YazekaChatBackend_Internal$1(24);
    public static final YazekaChatBackend_Internal$1 STREAMING_STATUS_CALLBACK_MANAGER = new YazekaChatBackend_Internal$1(25);
    public static final YazekaChatBackend_Internal$1 STREAMING_STOP_CALLBACK_MANAGER = new YazekaChatBackend_Internal$1(26);
}
