/*
 * Provides the tray icon that shows and toggles desktop-site mode for the current tab. The
 * constructor follows the ActiveTabHolder and passes its current value to setActiveTab, which
 * keeps at most one StatusBarTabColorTabObserver on that tab's ChromiumTab. updateState reads the
 * tab's desktop user-agent flag to show the icon and paint the drawable active or inactive, and
 * getState and getContentDescription report that same flag.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.popup.DeferredShowPopupManager$UiInteractionObserver;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.ui.StatusBarTabColorTabObserver;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DesktopModeIcon extends SimpleTrayIcon {
    public final AppCompatActivity activity;
    public final SwitchThemeController themeController;
    public final ActiveTabHolder activeTab;
    /**
     * Null when there is no active tab or it has no ChromiumTab; its owner is the observed
     * ChromiumTab and its target is this icon.
     */
    public StatusBarTabColorTabObserver desktopModeTabObserver;
    /**
     * Created on first access without synchronization (LazyThreadSafetyMode.NONE), so it is only
     * safe to read from one thread; every use casts it to TrayIconDrawable2024.
     */
    public final Lazy drawableLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 23)
    );

    public DesktopModeIcon(YandexBrowserMainActivity activity,
                           SwitchThemeController themeController,
                           ActiveTabHolder activeTab,
                           Optional optional,
                           TabSwipeGestureObservable tabSwipeGestureObservable) {
        super(optional, new Optional(tabSwipeGestureObservable));
        this.activity = activity;
        this.themeController = themeController;
        this.activeTab = activeTab;
        activeTab.addObserver(new DeferredShowPopupManager$UiInteractionObserver(this, 3));
        // Applies the tab already held at construction time, so the icon starts in the matching
        // state.
        setActiveTab(activeTab.value);
    }

    @Override
    public final String getIdentifier() {
        return "desktop_mode";
    }

    @Override
    public final @NonNull Drawable getDrawable() {
        return (TrayIconDrawable2024) drawableLazy.getValue();
    }

    @Override
    public final String getContentDescription(Context context) {
        StatusBarTabColorTabObserver observer = desktopModeTabObserver;
        if (observer != null && ((ChromiumTab)observer.owner).getUseDesktopUserAgent()) {
            return context.getString(R.string.descr_menu_fullversion_on);
        }
        return context.getString(R.string.descr_menu_fullversion_off);
    }

    // onClick for this icon, swap state
    @Override
    public final void onClick(int i, View view) {
        BaseTabController baseTabController = this.activeTab.value;
        // With no active tab the click does nothing, and the icon's state is not changed here.
        if (baseTabController != null) {
            baseTabController.switchDesktopVersion();
        }
    }

    public final void setActiveTab(BaseTabController baseTabController) {
        StatusBarTabColorTabObserver prev = desktopModeTabObserver;
        // Detach from the old tab and reset the icon to hidden, with inactive colors and no
        // background, so the old tab's state does not carry over.
        if (prev != null) {
            ((ChromiumTab)prev.owner).removeObserver(prev);
            DesktopModeIcon self = (DesktopModeIcon) prev.target;
            self.requestHide();
            TrayIconDrawable2024 drawable = (TrayIconDrawable2024) self.drawableLazy.getValue();
            drawable.active = false;
            drawable.setColors(drawable.getAddressBarStrategy().getTrayIconColor(), null);
        }
        desktopModeTabObserver = null;
        if (baseTabController != null) {
            ChromiumTab chromiumTab = baseTabController.getChromiumTab();
            // Without a ChromiumTab the observer stays null, so the icon reads as desktop mode
            // off.
            if (chromiumTab != null) {
                desktopModeTabObserver = new StatusBarTabColorTabObserver(this, chromiumTab);
                // Passing true means a tab without desktop mode also hides the icon.
                updateState(true);
            }
        }
    }

    /**
     * If close is false, desktop mode off only repaints the drawable as inactive. For example,
     * updateState(false) after desktop mode is turned off keeps a shown icon on screen in inactive
     * colors.
     */
    public final void updateState(boolean close) {
        StatusBarTabColorTabObserver observer = desktopModeTabObserver;
        if (observer != null && ((ChromiumTab)observer.owner).getUseDesktopUserAgent()) {
            if (!mIsShown) {
                requestShow();
            }
            TrayIconDrawable2024 drawable = (TrayIconDrawable2024) drawableLazy.getValue();
            drawable.active = true;
            drawable.setColors(drawable.getAddressBarStrategy().getTrayIconActiveColor(),
                    drawable.getAddressBarStrategy().getTrayIconBackgroundColor());
        } else {
            if (close) {
               requestHide();
            }
            TrayIconDrawable2024 drawable = (TrayIconDrawable2024) drawableLazy.getValue();
            drawable.active = false;
            drawable.setColors(drawable.getAddressBarStrategy().getTrayIconColor(), null);
        }
        // Redraws only when the icon is shown, after the flag and colors have changed.
        invalidateIfShown();
    }

    @Override
    public final int getState() {
        // Returns 10 while the drawable's active flag is set, else 0; only updateState and
        // setActiveTab write that flag.
        if (((TrayIconDrawable2024) drawableLazy.getValue()).active) {
            return 10;
        }
        return 0;
    }
}
