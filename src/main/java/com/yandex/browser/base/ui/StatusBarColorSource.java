/*
 * Names the UI surface that supplied a status bar color override. StatusBarManager takes one of
 * these with each putOverride, and removeOverride takes only this value to name the override to
 * drop.
 */
package com.yandex.browser.base.ui;

public enum StatusBarColorSource {
    SEARCHAPP_SUGGEST,
    ACTIVE_TAB,
    WOW_CONTAINER,
    TAB_MANAGER,
    BOTTOMS_SHEET_MENU,
    MENU,
    IMAGE_SEARCH_FRAGMENT,
    FULLSCREEN_TRANSITION,
    FULLSCREEN_COVER,
    TAB_SWIPER,
    SEARCHAPP_FIND_IN_PAGE,
    IOT,
    BOTTOM_SHEET_SUMMARIZATION,
    BOTTOM_SHEET_IMAGE_CAPTIONING,
    DIV_NTP,
    NTP_INPUT_FIELD,
    INFOBAR,
    EDGE_2_EDGE_MODE,
    TABLET_FACELIFT,
    DIV_WELCOME,
    ECOM_DIV_POPUP,
    NEURO_QUESTION_POPUP,
    TUTORIAL,
    NATIVE_PRETENDING,
    DIV_TUTORIAL,
    INCOGNITO_MORDA,
    POPUP,
    INCOGNITO_TABLET,
    WEB_PAGE_STUB,
    PDF_VIEWER,
    MESSENGER,
    INCOGNITO_CHATLIST
}
