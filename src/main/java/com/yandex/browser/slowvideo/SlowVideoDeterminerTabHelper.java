/*
 * Runs per-tab setup when a tab's web contents component is created, with the behaviour picked by
 * mKind. For kind 0, the tab is paired with a SlowVideoDeterminerViewController, and while the
 * slow video feature is enabled the controller stores the pointer value returned by N.MGEgd4Mc.
 * The four-argument constructor stores a RenderView as the delegate and registers an attach
 * listener on the WebSearcher, tagged 3 for kind 2 and 2 for any other kind. onComponentCreate
 * does nothing for those kinds.
 */
package com.yandex.browser.slowvideo;

import J.N;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.render.cutouts.CutoutsTabHelperAttachListener;
import com.yandex.browser.tabs.ChromiumTab;

public final class SlowVideoDeterminerTabHelper implements WebContentsComponentCreate {
    public final ChromiumTab chromiumTab;
    public final Object delegate;
    public final int mKind;

    public SlowVideoDeterminerTabHelper(ChromiumTab chromiumTab, SlowVideoDeterminerViewController slowVideoDeterminerViewController) {
        this.mKind = 0;
        this.chromiumTab = chromiumTab;
        this.delegate = slowVideoDeterminerViewController;
    }

    public SlowVideoDeterminerTabHelper(ChromiumTab chromiumTab, RenderView renderView, WebSearcher webSearcher, int kind) {
        this.mKind = kind;
        // Both branches set the same fields; they differ only in the tag passed to
        // CutoutsTabHelperAttachListener.
        switch (kind) {
            case 2:
                this.chromiumTab = chromiumTab;
                this.delegate = renderView;
                webSearcher.addAttachListener(new CutoutsTabHelperAttachListener(this, 3));
                return;
            default:
                this.chromiumTab = chromiumTab;
                this.delegate = renderView;
                webSearcher.addAttachListener(new CutoutsTabHelperAttachListener(this, 2));
                return;
        }
    }

    private final void onInsetsHelperComponentCreate() {
    }

    private final void onOverlayModeManagerComponentCreate() {
    }

    @Override
    public void onComponentCreate() {
        int kind = this.mKind;
        ChromiumTab chromiumTab = this.chromiumTab;
        switch (kind) {
            case 0:
                SlowVideoDeterminerViewControllerDelegate slowVideoDeterminerViewControllerDelegate = (SlowVideoDeterminerViewController) this.delegate;
                if (Features.SLOW_VIDEO_DETERMINER.isEnabled()) {
                    // The tab's getValidNativePtr is called only when the feature flag is on;
                    // otherwise mNativePtr keeps whatever value it already had.
                    slowVideoDeterminerViewControllerDelegate.mNativePtr = N.MGEgd4Mc(chromiumTab.getValidNativePtr(), slowVideoDeterminerViewControllerDelegate);
                    break;
                }
                break;
            default:
                break;
        }
    }
}
