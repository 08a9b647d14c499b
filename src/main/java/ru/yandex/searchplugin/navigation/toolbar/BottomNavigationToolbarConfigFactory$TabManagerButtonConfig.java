/*
 * Button config whose behavior is selected by mKind. Kind 0 shows the tab manager icon, in its
 * incognito variant when the factory's tab manager reports incognito, and other kinds return icon
 * id 0. Clicks work the same for every kind: any open menu is hidden, then the stored Runnable
 * runs.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import com.yandex.yazeka.R;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BaseButtonConfig;
import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomNavigationToolbarConfigFactory$TabManagerButtonConfig extends BaseButtonConfig {
    // Kind 0 is the tab manager button; other kinds show no icon.
    public final int mKind;
    public final Runnable mOnClick;
    public final BottomNavigationToolbarConfigFactory mFactory;

    /**
     * The int argument becomes mKind unchecked; any value other than 0 falls to the default
     * branches.
     */
    public BottomNavigationToolbarConfigFactory$TabManagerButtonConfig(BottomNavigationToolbarConfigFactory factory, Runnable onClick, int i) {
        super();
        this.mKind = i;
        this.mOnClick = onClick;
        this.mFactory = factory;
    }

    @Override
    public final int getIconResId() {
        switch (this.mKind) {
            case 0:
                // Checked on each call rather than stored, so the result reflects the tab
                // manager's mode at that moment.
                if (!this.mFactory.mTabManager.isIncognito()) {
                    return R.drawable.searchapp_navigation_2025_omnibox_tab_manager_button;
                }
                return R.drawable.searchapp_navigation_2025_omnibox_tab_manager_button_incognito;
            default:
                return 0;
        }
    }

    @Override
    public final void onButtonClicked(View view) {
        switch (this.mKind) {
            case 0:
                ShowMenuAccess showMenuAccess = this.mFactory.mShowMenuAccess;
                if (showMenuAccess.isMenuShown()) {
                    showMenuAccess.hideMenu();
                }
                this.mOnClick.run();
                return;
            default:
                ShowMenuAccess showMenuAccess2 = this.mFactory.mShowMenuAccess;
                if (showMenuAccess2.isMenuShown()) {
                    showMenuAccess2.hideMenu();
                }
                this.mOnClick.run();
                return;
        }
    }
}
