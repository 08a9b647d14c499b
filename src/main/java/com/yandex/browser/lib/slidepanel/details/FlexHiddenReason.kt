package com.yandex.browser.lib.slidepanel.details

/** Why the details of the slide panel were hidden. */
enum class FlexHiddenReason {
    INITIAL,
    TAB_GONE,
    FLEX_BACKWARD,
    FLEX_DISMISS,
    FLEX_CLOSE_ACTION,
    BACK_KEY_PRESS,
    SWIPE_GESTURE,
    SESSIONNESS,
    JS_API_CLOSE_REQUEST,
    FORBIDDEN_DOMAIN_ERROR_SCREEN,
    ORCHESTRATOR_DISABLED,
    DETAILS_REQUEST_FAILED,
    TIMEOUT_EXPIRED,
    NO_TAB_INITIATOR,
    SLIDE_PANEL_CLOSE_ACTION,
    FINALIZER,
}
