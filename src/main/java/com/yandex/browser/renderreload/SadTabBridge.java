/*
 * Shows a notice infobar on the tab when a renderer reload is reported through onTabReloaded, at
 * most one at a time, with text that depends on whether the renderer crashed or ran out of memory.
 * All working state lives in the helper's NodeChain: the tab, the factory, the histogram object,
 * the infobar currently shown, a gesture listener, a handler and a delayed runnable. After adding
 * the infobar it attaches that listener to the tab's web contents and schedules the runnable three
 * seconds later.
 */
package com.yandex.browser.renderreload;

import J.N;

import android.os.Handler;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;

public final class SadTabBridge {
    public final SadTabHelper mDelegate;

    public SadTabBridge(SadTabHelper sadTabHelper, WebContents webContents) {
        this.mDelegate = sadTabHelper;
        // Runs once per bridge, right after the helper is stored, so the delegate is already set
        // when the bridge is handed over together with the web contents.
        N.MiUWiuDF(this, webContents);
    }

    public final void destroy() {
    }

    // reason: 0 - renderer crashed, 1 - renderer ran out of memory
    public final void onTabReloaded(int reason) {
        NodeChain nodeChain = this.mDelegate.mInfoBarController;
        ChromiumTab chromiumTab = (ChromiumTab) nodeChain.buffer;
        // A non-null stored infobar means one is already shown, so further reloads do nothing
        // until that field is cleared elsewhere.
        if (((RenderReloadSnackbarInfoBar) nodeChain.outerCoordinator) == null) {
            RenderReloadSnackbarFactory renderReloadSnackbarFactory = (RenderReloadSnackbarFactory) nodeChain.cachedDiffer;
            PushTokenHistograms pushTokenHistograms = (PushTokenHistograms) nodeChain.head;
            InfoBar renderReloadSnackbarInfoBar = null;
            // Only reasons 0 and 1 build an infobar; any other value leaves it null, so nothing is
            // shown and the stored field stays null.
            if (reason == 0) {
                renderReloadSnackbarInfoBar = new RenderReloadSnackbarInfoBar(pushTokenHistograms, renderReloadSnackbarFactory.mActivity.getString(R.string.bro_render_reload_infobar_crashed), null);
                // Cleared so the notice stays up across the navigation that the reload itself
                // causes.
                renderReloadSnackbarInfoBar.mExpireOnNavigation = false;
            } else if (reason == 1) {
                renderReloadSnackbarInfoBar = new RenderReloadSnackbarInfoBar(pushTokenHistograms, renderReloadSnackbarFactory.mActivity.getString(R.string.bro_render_reload_infobar_oom), null);
                renderReloadSnackbarInfoBar.mExpireOnNavigation = false;
            }
            // Stored before it is shown so the guard above sees it on the next call.
            nodeChain.outerCoordinator = renderReloadSnackbarInfoBar;
            if (renderReloadSnackbarInfoBar != null) {
                ((InfoBarContainer) chromiumTab.mInfoBarContainerHolder.infoBarContainer).addInfoBar(renderReloadSnackbarInfoBar);
                WebContents webContents = chromiumTab.getWebContents();
                // The tab may have no web contents yet; in that case only the listener attachment
                // is skipped and the infobar and timer still go ahead.
                if (webContents != null) {
                    ((GestureListenerManagerImpl) webContents.getOrSetUserData(GestureListenerManagerImpl.class, SandboxConfiguration.INSTANCE)).addListener((SelectPopupDropdown$3) nodeChain.tail);
                }
                ((Handler) nodeChain.layoutNode).postDelayed((Runnable) nodeChain.innerCoordinator, 3000);
            }
        }
    }
}
