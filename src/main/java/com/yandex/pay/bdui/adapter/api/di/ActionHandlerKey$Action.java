/*
 * Fixed set of eight action kinds; the constants carry no data or behavior.
 */
package com.yandex.pay.bdui.adapter.api.di;

public enum ActionHandlerKey$Action {
    OPEN_BROWSER,
    SHOW_NATIVE_SCREEN,
    FINISH_FLOW,
    FINISH_CARD_BINDING_FLOW,
    SEND_ANALYTICS_EVENT,
    CAN_MAKE_EXTERNAL_REDIRECT,
    CUSTOM_HIDE_OVERLAY,
    POP_TO_ROOT
}
