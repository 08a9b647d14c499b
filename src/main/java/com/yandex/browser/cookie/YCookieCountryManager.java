/*
 * Builds three cookies from country data and writes them through the cookie helper, doing nothing
 * if the helper is not yet available. The first cookie combines how the country was chosen with
 * the country itself, taken from preferences with the country service as fallback. The
 * device-locale country and a joined MCC list follow.
 */
package com.yandex.browser.cookie;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.config.Config;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.images.ImagesLogger;

import java.util.Locale;

import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper;

public final class YCookieCountryManager {
    public final Context mContext;
    public final BrowserLoadingController mBrowserLoadingController;
    public final YCookieHelperProvider mYCookieHelperProvider;

    public YCookieCountryManager(Application application, BrowserLoadingController browserLoadingController, YCookieHelperProvider yCookieHelperProvider) {
        // Only the application context is kept, so no activity is held.
        this.mContext = application.getApplicationContext();
        this.mBrowserLoadingController = browserLoadingController;
        this.mYCookieHelperProvider = yCookieHelperProvider;
    }

    public final void setCookies() {
        String defaultUserCountry;
        YCookieHelper yCookieHelper = this.mYCookieHelperProvider.getYCookieHelper();
        if (yCookieHelper != null) {
            Config.isBrowser();
            Context context = this.mContext;
            // A saved preference wins; the country service is asked only when no value is stored.
            String savedCountry = PreferenceManager.getDefaultSharedPreferences(context).getString("settings_user_country", null);
            if (savedCountry == null) {
                defaultUserCountry = UserCountryService.getUserCountry();
            } else {
                defaultUserCountry = savedCountry;
            }
            // Locale.US keeps lowercasing independent of the device locale, so "DE" always becomes
            // "de".
            String userCountry = defaultUserCountry.toLowerCase(Locale.US);
            StringBuilder sb = new StringBuilder();
            Config.isBrowser();
            // 'a' marks an auto-detected country, 'm' a manually chosen one
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("settings_country_auto_detection_enabled", true)) {
                sb.append('a');
            } else {
                sb.append('m');
            }
            // With detection off and country "DE", the cookie value is "m-de".
            sb.append('-');
            sb.append(userCountry);
            yCookieHelper.setCookie(2, sb.toString());
            String deviceCountry = ImagesLogger.getCurrentDeviceLocale(this.mContext).getCountry().toLowerCase(Locale.US);
            yCookieHelper.setCookie(3, deviceCountry);
            // Codes are joined with colons, so "x" and "y" give "x:y"; the fourth cookie is
            // written only when the join is non-null.
            String join = Safe.join(":", DaggerKt.getMccList(context));
            if (join != null) {
                yCookieHelper.setCookie(4, join);
            }
        }
    }
}
