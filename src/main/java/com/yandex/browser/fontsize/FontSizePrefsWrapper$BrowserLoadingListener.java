package com.yandex.browser.fontsize;

import J.N;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import org.chromium.base.Log;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;

/**
 * FontSizePrefsWrapper's loading listener, moved out of the shared LocationProvider$1 (its kind 16), body unchanged.
 */
public final class FontSizePrefsWrapper$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final FontSizePrefsWrapper mOwner;

    public FontSizePrefsWrapper$BrowserLoadingListener(FontSizePrefsWrapper owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        YandexFontSizePrefs fontSizePrefs = ((FontSizePrefsWrapper) mOwner).getFontSizePrefs();
        float userFontScaleFactor = YandexFontSizePrefs.getUserFontScaleFactor();
        // A factor of 0 skips the update. Otherwise the system scale is multiplied, e.g.
        // 1.15 × 1.2 = 1.38.
        if (userFontScaleFactor != 0.0F) {
            float fontScale = Log.sApplicationContext.getResources().getConfiguration().fontScale
                    * userFontScaleFactor;
            N.MowVJIz1(fontSizePrefs.mYandexFontSizePrefsAndroidPtr, fontSizePrefs, fontScale);
            // Zoom is forced off only if the user never set the preference. A missing key
            // reads as false.
            if (!Log.getAppSharedPreferences().getBoolean("user_set_force_enable_zoom", false)) {
                fontSizePrefs.setForceEnableZoom(false, false);
            }
        }
        return;
    }
}
