// Stand-in for the browser engine's YandexFontSizePrefs: the member types that callers name YandexFontSizePrefs.X, over the YandexFontSizePrefs$X classes.
package org.chromium.components.browser_ui.accessibility.yandex;

public interface YandexFontSizePrefsMembers {
    interface FontSizePrefsObserver extends YandexFontSizePrefs$FontSizePrefsObserver {
    }
}
