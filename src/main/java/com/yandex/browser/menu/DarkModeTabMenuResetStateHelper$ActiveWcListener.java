/*
 * Tracks the active WebContents for DarkModeTabMenuResetStateHelper. Each change of active
 * contents notifies the helper's observers and attaches a new NavigationWaiter to the new
 * contents. The earlier observer is detached with observe(null) just before the switch, so at most
 * one is held at a time.
 */
package com.yandex.browser.menu;

import androidx.annotation.Nullable;

import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class DarkModeTabMenuResetStateHelper$ActiveWcListener implements ActiveWebContents$Observer {

    public final DarkModeTabMenuResetStateHelper mHelper;
    public WebContentsObserver mSchemeOnWebContentObserver;

    public DarkModeTabMenuResetStateHelper$ActiveWcListener(final DarkModeTabMenuResetStateHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    public void onAfterActiveWebContentsChanged(@Nullable final WebContents webContents) {
        this.mHelper.notifyObservers();
        if (webContents != null) {
            // Null contents leave the field null, so the next before-change callback has nothing
            // to detach.
            this.mSchemeOnWebContentObserver = new NavigationWaiter(this.mHelper, webContents, 7);
        }
    }

    @Override
    public void onBeforeActiveWebContentsChanged(@Nullable final WebContents webContents) {
        if (this.mSchemeOnWebContentObserver != null) {
            this.mSchemeOnWebContentObserver.observe(null);
            this.mSchemeOnWebContentObserver = null;
        }
    }

}
