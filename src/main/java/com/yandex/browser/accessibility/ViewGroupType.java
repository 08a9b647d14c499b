/*
 * Group tags passed to AccessibilityManagerController to add, remove and toggle views by group.
 */
package com.yandex.browser.accessibility;

public enum ViewGroupType {
    NTP,
    FLEX_NTP_PRIMARY_VIEW,
    TAB_LIST,
    TOOLBAR,
    LINK_LIBRARY,
    TAB,
    SETTINGS,
    DOWNLOAD_MANAGER,
    TOOLBAR_FOR_ALICE_WEB_UI,
    TITLE_BAR_FOR_ALICE_WEB_UI,
    TAB_FOLDER_BOTTOMSHEET
}
