/*
 * Gives menu code one view over two kinds of tab, a BaseTabController or a StandaloneTab, chosen
 * by the kind number passed at construction rather than by checking the object's type. Each
 * accessor casts the wrapped controller according to that number and forwards to the matching
 * call, so a kind that does not match the object causes a ClassCastException on first use. Where a
 * standalone tab has no counterpart, a fixed answer is returned: no persistent id, a default
 * shortcut infobar controller, never storable, always a web page.
 */
package com.yandex.browser.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;

import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public final class BrowserMenuTabController {

    // 0 when the wrapped controller is a BaseTabController, any other value for a StandaloneTab.
    public final int mTabKind;
    /**
     * BrowserMenuTabProvider compares this against the current active controller with equals to
     * decide whether to reuse this wrapper.
     */
    public final TabController mBaseTabController;

    public BrowserMenuTabController(@NonNull TabController baseTabController, int tabKind) {
        mTabKind = tabKind;
        mBaseTabController = baseTabController;
    }

    private void tryShowTurboAppMenu() {}

    @Nullable
    public ChromiumTab getChromiumTab() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).getChromiumTab();
        } else {
            return ((StandaloneTab) mBaseTabController).mTab;
        }
    }

    @Nullable
    public WebContents getWebContents() {
        // The base path returns null when no Chromium tab is attached; the standalone path reads
        // mTab directly.
        if (mTabKind == 0) {
            ChromiumTab tab = ((BaseTabController) mBaseTabController).getChromiumTab();
            return tab != null ? tab.getWebContents() : null;
        } else {
            return ((StandaloneTab) mBaseTabController).mTab.getWebContents();
        }
    }

    public String getUrl() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).getTitle().getUrl();
        } else {
            // The standalone URL is the spec string of the tab's URL object, while the base path
            // takes it from the title.
            return ((StandaloneTab) mBaseTabController).mTab.getUrl().getSpec();
        }
    }

    @Nullable
    public String getTabIdForReport() {
        if (mTabKind == 0) {
            ChromiumTab tab = ((BaseTabController) mBaseTabController).getChromiumTab();
            return tab != null ? tab.getTabIdForReporting() : null;
        } else {
            return ((StandaloneTab) mBaseTabController).mTab.getTabIdForReporting();
        }
    }

    @Nullable
    public UUID getTabId() {
        // Only base tabs carry a persistent id; a standalone tab yields null, so code keyed on
        // this id must skip such tabs.
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).mPersistentTabInfo.id;
        } else {
            return null;
        }
    }

    @NonNull
    public ITitle getTitle() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).getTitle();
        } else {
            return ((StandaloneTab) mBaseTabController).mTitle;
        }
    }

    public void switchDesktopVersion() {
        if (mTabKind == 0) {
            ((BaseTabController) mBaseTabController).switchDesktopVersion();
        } else {
            // Toggles the user-agent flag in place: a tab on the desktop agent switches to mobile
            // and vice versa.
            ChromiumTab standaloneTab = ((StandaloneTab) mBaseTabController).mTab;
            standaloneTab.setUseDesktopUserAgent(!standaloneTab.getUseDesktopUserAgent());
        }
    }

    public boolean isDesktopVersion() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).isDesktopVersion();
        } else {
            return ((StandaloneTab) mBaseTabController).mTab.getUseDesktopUserAgent();
        }
    }

    public boolean isDesktopVersionAvailable() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).isDesktopVersionAvailable();
        } else {
            return ((StandaloneTab) mBaseTabController).mTab.getUseDesktopUserAgent();
        }
    }

    public TranslatorController getTranslatorController() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).getTranslatorController();
        } else {
            return ((StandaloneTab) mBaseTabController).getTranslatorController();
        }
    }

    public boolean isIncognito() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).isIncognito();
        } else {
            return ((StandaloneTab) mBaseTabController).mTab.mInvariantInfo.isIncognito;
        }
    }

    public @NonNull
    ShortcutInfoBarController getUserCalledShortcutInfoBarController() {

        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).getUserCalledShortcutInfoBarController();
        } else {
            return ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER;
        }
    }

    public boolean isDashboardAndBookmarksStorable() {
        // The short-circuit keeps the cast from running for a standalone tab, which is never
        // reported as storable.
        return mTabKind == 0
                && ((BaseTabController) mBaseTabController).isDashboardAndBookmarksStorable();
    }

    public boolean isShowingWebPage() {
        if (mTabKind == 0) {
            return ((BaseTabController) mBaseTabController).isShowingWebPage();
        } else {
            // A standalone tab counts as showing a web page, so BrowserMenuConfigurationProvider
            // picks the default configuration for it.
            return true;
        }
    }

    public boolean isTurboApp() {
        // True only when both the base kind and a TurboAppTabController instance hold.
        return mTabKind == 0 && mBaseTabController instanceof TurboAppTabController;
    }
}
