/*
 * Configures one bottom bar button whose icon and click action both depend on an integer type.
 * Type 0 shows a home icon chosen by feature flags and runs a Runnable. Any other type shows a
 * back icon and calls tryGoBack on a TabManager. The listener passed in must match the type,
 * because onButtonClicked casts it without checking and a mismatch throws ClassCastException.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.view.View;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.TabManager;
import ru.yandex.searchplugin.lib.R;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BaseButtonConfig;

public final class HomeButtonConfig extends BaseButtonConfig {

    // 0: home button with a Runnable listener; otherwise: back button with a TabManager.
    public final int buttonType;
    public final Object clickListener;

    public HomeButtonConfig(Object clickListener, int buttonType) {
        this.buttonType = buttonType;
        this.clickListener = clickListener;
    }

    @Override
    public int getIconResId() {
        switch (buttonType) {
            case 0:
                // The first flag takes precedence over the second; when neither is enabled, the
                // plain home icon is returned.
                return Features.SEARCHAPP_YANDEX_LOGO_HOME_BUTTON.isEnabled() ? R.drawable.ic_bnt_searchapp_navigation_2025_yandex_logo :
                        Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.drawable.ic_bnt_home_browsing_underline : R.drawable.ic_bnt_home_browsing;
            default:
                Config.isSearchApp();
                return R.drawable.ic_bnt_navigate_back_new_age;
        }
    }

    @Override
    public void onButtonClicked(View view) {
        switch (buttonType) {
            case 0:
                ((Runnable) clickListener).run();
                return;
            default:
                ((TabManager) clickListener).tryGoBack();
                return;
        }
    }
}
