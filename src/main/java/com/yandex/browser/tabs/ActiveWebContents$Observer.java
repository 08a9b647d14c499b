/*
 * Callbacks fired around a change of the active web contents; both default to doing nothing.
 */
package com.yandex.browser.tabs;

import org.chromium.content_public.browser.WebContents;

public interface ActiveWebContents$Observer {

    default void onAfterActiveWebContentsChanged(WebContents webContents) {}

    default void onBeforeActiveWebContentsChanged(WebContents webContents) {}
}
