/*
 * Provides the omnibar menu entry that toggles forced dark mode for the site in the active tab.
 * The active tab's web contents come from the menu tab provider. create labels the item by the
 * site's current dark-mode state, and switchForceDarkModeOnSitePreferenceState flips the per-site
 * content setting and applies it. The held observer unregisters itself on menu collapse and shows
 * a snackbar above the omnibar reporting the state.
 */
package com.yandex.browser.omnibar.menu.items;

import J.N;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class SiteDarkModeItemController extends LazyOmnibarMenuItemProvider {
    public final Activity mActivity;
    public final MenuEventDispatcher mMenuEventDispatcher;
    public final OmnibarMenuResourceProvider mResourceProvider;
    /**
     * Built with class id 0, so its collapse handler casts its owner back to this controller; it
     * removes itself after one collapse.
     */
    public final SiteDarkModeItemObserver mSingleTimeMenuCloseObserver = new SiteDarkModeItemObserver(this, 0);
    public final Lazy mForceDarkModeOnSitesController;
    public final MenuTabProvider mMenuTabProvider;
    public final Lazy mOmnibarLayout;

    public SiteDarkModeItemController(YandexBrowserMainActivity activity, BrowserMenuTabProvider menuTabProvider, Lazy daggerLazy, OmnibarMenuResourceProvider omnibarMenuResourceProvider, MenuEventDispatcher menuEventDispatcher, SvgDecoder svgDecoder, Lazy daggerLazy2) {
        this.mActivity = activity;
        this.mMenuTabProvider = menuTabProvider;
        this.mOmnibarLayout = daggerLazy;
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mMenuEventDispatcher = menuEventDispatcher;
        this.mForceDarkModeOnSitesController = daggerLazy2;
    }

    /**
     * Returns null when no tab is active for the menu; the toggle returns early in that case.
     */
    public final WebContents getWebContents() {
        BrowserMenuTabController browserMenuTabController = this.mMenuTabProvider.getActiveTabForMenu();
        if (browserMenuTabController == null) {
            return null;
        }
        return browserMenuTabController.getWebContents();
    }

    // Toggles content setting 81 of the current site between 1 and 2, then reloads the page
    // or only notifies the renderer, depending on the feature's "reload" parameter.
    public final void switchForceDarkModeOnSitePreferenceState() {
        WebContents webContents = getWebContents();
        if (webContents == null) {
            return;
        }
        GURL url = webContents.getLastCommittedUrl();
        // Nothing is written or reloaded when the committed URL is invalid.
        if (url.isValid()) {
            // The stored value of setting 81 is read with the URL as both primary and secondary
            // pattern. A stored 1 is written back as 2, and any other value, for example 2,
            // becomes 1.
            int switchedContentSetting = 1;
            if (N.MFhlM$PH((Profile) N.MvvJTucy(webContents), 81, url, url) == 1) {
                switchedContentSetting = 2;
            }
            N.M3qJKRL4((Profile) N.MvvJTucy(webContents), 81, url, url, switchedContentSetting);
            // When the parameter is absent the default false applies, so the renderer is only told
            // to re-read preferences and the page is not reloaded.
            if (ConfigCore.getParam_gJ3kvFI(Features.FORCE_DARK_MODE_ON_SITES, "reload", false)) {
                webContents.getNavigationController().reload(true);
            } else {
                webContents.notifyRendererPreferenceUpdate();
            }
        }
    }

    @Override
    public final Object create() {
        // The label is fixed when the item is built, so it shows the state at creation time:
        // string 1115 when enabled, 1114 otherwise.
        boolean isEnabled = SvgDecoder.darkModeOnSiteEnabled(getWebContents());
        return new MutableOmnibarMenuItem(isEnabled ? this.mResourceProvider.getString(1115) : this.mResourceProvider.getString(1114), this.mResourceProvider.getDrawable(86), "site dark mode",
                new MenuItemClickListener(this, 29), false, null,
                new PassmanFragmentController$$ExternalSyntheticLambda0(this, 13));
    }
}
