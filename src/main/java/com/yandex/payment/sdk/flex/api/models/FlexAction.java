/*
 * Lists eleven action constants in a fixed order; ordinal() and values() follow that order, so
 * inserting a constant shifts the ordinals of those after it.
 */
package com.yandex.payment.sdk.flex.api.models;

public enum FlexAction {
    OPEN_WEB,
    SHOW_NATIVE_SCREEN,
    SEND_EXTERNAL_EVENT,
    SEND_ANALYTICS_EVENT,
    DELAY,
    TRANSPORT_READ_CARD,
    TRANSPORT_FINISH_NFC,
    TRANSPORT_READ_BLOCKS,
    TRANSPORT_WRITE_BLOCKS,
    FINISH_FLOW,
    FT_REQUEST_ACTION
}
