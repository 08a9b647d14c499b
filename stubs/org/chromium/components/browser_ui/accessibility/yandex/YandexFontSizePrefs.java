// Stand-in for the browser engine's YandexFontSizePrefs (its native library is not available).
package org.chromium.components.browser_ui.accessibility.yandex;

public class YandexFontSizePrefs {
}
