/*
 * Describes an omnibar's appearance as resource ids for drawables and colors per mode, plus its
 * height and safe-browsing icon. The default methods return a fixed incognito background color and
 * take the height from the predicted height.
 */
package com.yandex.browser.omnibar.bars.bottombar;

import com.yandex.browser.config.Config;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public interface OmnibarLayout {

    int getDrawable();

    int getBackgroundColor();

    int getIncognitoDrawable();

    int getDarkThemeDrawable();

    int getDarkThemeBackgroundColor();

    default int getIncognitoBackgroundColor() {
        Config.isBrowser();
        return R.color.bro_sentry_omnibox_inactive_incognito_background_phone;
    }

    int getPredictedHeightPx();

    default int getHeightPx() {
        return getPredictedHeightPx();
    }

    void getOfflineIcon();

    int getSafeBrowsingIcon(ColorTheme theme);
}
