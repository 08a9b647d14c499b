package ru.yandex.searchplugin.smartcamera.screenshotshare;

/**
 * What a screenshot share action offers; it picks the dialog's button text and layout.
 * ACTION_ID_NULL is the id of ScreenshotShareAction$None.
 */
public enum ActionId {
    ACTION_ID_NULL,
    RECOGNITION,
    TRANSLATION,
    SOLVING,
    SCANNER,
    BOOKMARK,
    BEST_PRICE,
    SIMILAR_GOODS,
    SUGGEST_LOOK,
    SEARCH_BY_IMAGE
}
