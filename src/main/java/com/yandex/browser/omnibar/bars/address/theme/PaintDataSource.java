package com.yandex.browser.omnibar.bars.address.theme;

/**
 * Read by PaintControllerCore.getActualPaintData, where the first constant that has data wins.
 */
public enum PaintDataSource {

    // DO NOT CHANGE ENUM ELEMENTS ORDER!
    // paint data priority depends on it

    ALICE_TAB,
    ALICE_WEB_UI,
    INCOGNITO,
    SEARCH_APP_DARK_SERP,
    STUB,
    CUSTOM,
    TWEAK_SEARCHAPP_CONTROLS_GRAY_BOTTOM_CONTROLS,
    PROMPT,
    DARK_MODE,
    POWER_SAVING,
    NATIVE_PRETENDING
}
