/*
 * Answers icon requests synchronously from splash data. The callback runs before fetchIcon
 * returns, with the stored icon for the URL, or with null when the provider has no data for it.
 * The WebContents argument is not used.
 */
package com.yandex.browser.turboapps.popup;

import android.graphics.drawable.Drawable;

import com.yandex.browser.tabs.turboapps.TurboAppSplashDataProvider;

import org.chromium.base.Callback;
import org.chromium.content_public.browser.WebContents;

public final class SplashBasedAppIconProvider implements TurboAppIconProvider {

    public final TurboAppSplashDataProvider splashDataProvider;

    public SplashBasedAppIconProvider(TurboAppSplashDataProvider splashDataProvider) {
        this.splashDataProvider = splashDataProvider;
    }

    @Override
    public void fetchIcon(WebContents webContents, String url, Callback<Drawable> callback) {
        TurboAppSplashDataProvider.Data data = splashDataProvider.getData(url);
        callback.onResult(data != null ? data.icon : null);
    }
}
