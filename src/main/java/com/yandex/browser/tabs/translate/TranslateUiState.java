package com.yandex.browser.tabs.translate;

/**
 * The page translation UI state the native translate controller hands to
 * TranslateUiControllerDelegateAndroid.updateUI; no file reads its members.
 */
public final class TranslateUiState {
}
