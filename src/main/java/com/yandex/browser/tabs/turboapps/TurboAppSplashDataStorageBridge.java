/*
 * Wraps the handle returned by N.MrNQrGsW, which receives this bridge, the last used regular
 * profile, the icon size and the splash color; createSplashData turns a bitmap and a color into
 * TurboAppSplashDataProvider.Data.
 */
package com.yandex.browser.tabs.turboapps;

import J.N;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class TurboAppSplashDataStorageBridge {

    public final long mNativeTurboAppSplashDataStorageBridge;

    public TurboAppSplashDataStorageBridge(TurboAppSplashDataStorage turboAppSplashDataStorage, int iconSizePx, int systemIconSplashColor) {
        mNativeTurboAppSplashDataStorageBridge =
                N.MrNQrGsW(this, ProfileManager.getLastUsedRegularProfile(), iconSizePx, systemIconSplashColor);
    }

    /**
     * The return type is Object, so callers must cast it to TurboAppSplashDataProvider.Data.
     */
    public final Object createSplashData(Bitmap bitmap, int splashColor) {
        return new TurboAppSplashDataProvider.Data(new BitmapDrawable(bitmap), splashColor, null);
    }
}
