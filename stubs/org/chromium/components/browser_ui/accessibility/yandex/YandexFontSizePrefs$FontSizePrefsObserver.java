// Stand-in for the browser engine's YandexFontSizePrefs.FontSizePrefsObserver (its native library is not available).
package org.chromium.components.browser_ui.accessibility.yandex;

public interface YandexFontSizePrefs$FontSizePrefsObserver {
    public default void onFontScaleFactorChanged() {
    }

    public default void onForceEnableZoomChanged(boolean p0) {
    }
}
