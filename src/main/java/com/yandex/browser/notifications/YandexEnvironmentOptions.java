/*
 * Conditions that NotificationsSuspender keeps in an EnumSet while they are active; pause and
 * resume each take one value.
 */
package com.yandex.browser.notifications;

public enum YandexEnvironmentOptions {
    FLOWVIEW,
    KEYBOARD,
    SPEECH,
    TABPANEL,
    SUGGEST,
    FULLSCREEN,
    TOP_CONTROLS_NOT_SHOWN,
    READABILITY_MODE,
    SNACKBAR_SHOWN,
    LONGTAP_SHOWN,
    OFFLINE_SNACKBAR_SHOWN,
    SOVETNIK_DETAILS_SHOWN,
    MENU_BOTTOM_SHEET,
    POPUP,
    ALICE_WEB_UI,
    ALICE_TOOLTIP;

    YandexEnvironmentOptions() {
    }
}
