/*
 * Picks one of the four overlay themes from the tab's incognito state, the dark-theme setting and
 * feature flags. It then pushes that theme's background, shadow visibility and button styling onto
 * the views held by the given ConfigSaver. The last applied theme is cached in currentTheme, so
 * repeated calls with an unchanged choice do nothing.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.view.View;

import coil.util._Collections;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeatureVariant;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver;

import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class KeyboardOverlayThemeController {
    public final DarkTheme darkTheme;
    public DarkThemeUtilsAsFlowObserver darkThemeObserver;
    public KeyboardOverlayTheme currentTheme;
    public ConfigSaver viewHolder;
    public final TabProfile tabProfile;

    public KeyboardOverlayThemeController(DarkTheme darkTheme, TabProfile tabProfile) {
        this.darkTheme = darkTheme;
        this.tabProfile = tabProfile;
    }

    /**
     * Incognito wins over dark, and dark wins over the light variants. With COMPLEX_QUERIES on,
     * the light choice is always WhiteLight. With it off, WhiteLight is chosen if DIV_IN_SUGGEST's
     * white_keyboard_overlay parameter is true or the tab supports incognito, and Light only when
     * both are false.
     */
    public final void updateTheme(ConfigSaver configSaver) {
        KeyboardOverlayTheme theme;
        TabProfile tabProfile = this.tabProfile;
        if (tabProfile.isIncognito()) {
            theme = KeyboardOverlayTheme$Incognito.INSTANCE;
        } else {
            if (this.darkTheme.isEnabled()) {
                theme = KeyboardOverlayTheme$Dark.INSTANCE;
            } else {
                if (!Features.COMPLEX_QUERIES.isEnabled()) {
                    FeatureVariant feature = Features.DIV_IN_SUGGEST;
                    if (!ConfigCore.getParam_gJ3kvFI(feature, "white_keyboard_overlay", false) && !tabProfile.isIncognitoSupported()) {
                        theme = KeyboardOverlayTheme$Light.INSTANCE;
                    } else {
                        theme = KeyboardOverlayTheme$WhiteLight.INSTANCE;
                    }
                } else {
                    theme = KeyboardOverlayTheme$WhiteLight.INSTANCE;
                }
            }
        }
        // The themes are singletons without an equals override, so this is an identity check. The
        // cache is not tied to configSaver, so a call with different views but the same theme
        // returns before touching them.
        if (theme.equals(this.currentTheme)) {
            return;
        }
        this.currentTheme = theme;
        _Collections.setBackgroundColorRes(theme.getBackgroundColor(), configSaver.getRoot());
        View shadowView;
        // The shadow view sits in a different field depending on kind: 4 reads
        // mGeoSettingsManagerProvider, and any other value reads mCookieManagerProvider.
        switch (configSaver.kind) {
            case 4:
                shadowView = (View) configSaver.mGeoSettingsManagerProvider;
                break;
            default:
                shadowView = (View) configSaver.mCookieManagerProvider;
                break;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden shadow also gives up its layout space.
        shadowView.setVisibility(theme.getShadowVisible() ? 0 : 8);
        // The back, QR-code and switcher buttons may be absent and are null-checked, while the
        // image and voice search buttons are styled unconditionally.
        KeyboardOverlayButton backButton = configSaver.getBackButton();
        if (backButton != null) {
            backButton.setTheme(theme.getIconTintColor(), theme.getButtonBackground());
        }
        configSaver.getImageSearchButton().setTheme(theme.getIconTintColor(), theme.getButtonBackground());
        KeyboardOverlayButton qrcodeSearchButton = configSaver.getQrcodeSearchButton();
        if (qrcodeSearchButton != null) {
            ((AccountUserInfo) qrcodeSearchButton).setTheme(theme.getIconTintColor(), theme.getButtonBackground());
        }
        configSaver.getVoiceSearchButton().setTheme(theme.getIconTintColor(), theme.getButtonBackground());
        KeyboardOverlayButton incognitoModeSwitcher = configSaver.getIncognitoModeSwitcher();
        if (incognitoModeSwitcher != null) {
            int switcherImageDrawable = theme.getSwitcherImageDrawable();
            ((IncognitoModeSwitcher) incognitoModeSwitcher).setDrawable(switcherImageDrawable);
        }
        // The switcher gets its drawable first, then its own tint and background, which are
        // separate from the other buttons.
        KeyboardOverlayButton incognitoModeSwitcher2 = configSaver.getIncognitoModeSwitcher();
        if (incognitoModeSwitcher2 != null) {
            ((IncognitoModeSwitcher) incognitoModeSwitcher2).setTheme(theme.getSwitcherIconTintColor(), theme.getSwitcherButtonBackground());
        }
    }
}
