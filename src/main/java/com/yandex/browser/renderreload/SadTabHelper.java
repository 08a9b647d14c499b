/*
 * A tab observer that works in one of two modes, fixed by which constructor ran. Kind 0 builds a
 * fresh NodeChain from a tab and a snackbar factory, creates the native bridge, and ignores tab
 * events. Kind 1 wraps an existing NodeChain: it cancels its pending delayed runnable when the tab
 * is destroyed, and dismisses it when the tab is hidden.
 */
package com.yandex.browser.renderreload;

import android.os.Handler;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;

public final class SadTabHelper extends EmptyTabObserver {
    /**
     * Mode tag: 0 for the tab-and-factory constructor, 1 for the NodeChain constructor.
     */
    public final int kind;
    public final NodeChain mInfoBarController;

    public SadTabHelper(ChromiumTab chromiumTab, RenderReloadSnackbarFactory renderReloadSnackbarFactory) {
        this.kind = 0;
        this.mInfoBarController = new NodeChain(chromiumTab, renderReloadSnackbarFactory);
        // The bridge is not stored here; it holds this helper as its delegate and reaches the
        // chain through it.
        new SadTabBridge(this, chromiumTab.getWebContents());
    }

    public SadTabHelper(NodeChain nodeChain) {
        this.kind = 1;
        this.mInfoBarController = nodeChain;
    }

    @Override
    public final void onDestroyed(Tab tab) {
        switch (this.kind) {
            case 0:
            default:
                return;
            case 1:
                NodeChain nodeChain = this.mInfoBarController;
                ((Handler) nodeChain.layoutNode).removeCallbacks((Runnable) nodeChain.innerCoordinator);
                return;
        }
    }

    @Override
    public final void onHidden(ChromiumTab chromiumTab, int type) {
        switch (this.kind) {
            case 0:
            default:
                return;
            case 1:
                // Hiding the tab dismisses the chain's notice right away instead of waiting for
                // the timer.
                this.mInfoBarController.dismiss();
                return;
        }
    }
}
