/*
 * Identifies the UI sources passed to AccessibilityManagerController and used as keys in
 * LastFocusHolder.set, so each source's entries stay apart.
 */
package com.yandex.browser.accessibility;

public enum InaccessibilitySource {
    NTP,
    BOTTOM_SHEET,
    BOTTOM_SHEET_MENU,
    ALICE_CLOUD,
    INSIDE_VIEW,
    OMNIBAR_MENU,
    SOVETNIK_DETAILS,
    DOWNLOAD_MANAGER,
    DIV_STORIES,
    NEURO_EDITOR,
    NEURO_QUESTION,
    SLOW_VIDEO_NOTIFICATION_MENU,
    SUMMARIZATION_BOTTOM_SHEET,
    ALICE_WEB_UI,
    INFO_BAR,
    SUGGEST_VIEW,
    SNACKBAR,
    ECOM_DIV_POPUP,
    LINK_LIBRARY,
    TAB,
    TAB_LIST,
    NEURO_QUESTION_POPUP,
    IMAGE_CAPTIONING_BOTTOM_SHEET,
    WEB_SDK_MESSENGER,
    FONT_SIZE_PANEL,
    IOT
}
