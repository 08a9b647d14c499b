/*
 * Per-tab owner of the video-translation promo: it holds the tab's web contents, the optional
 * bubble and popup controllers, the video reporter, the popup tracker and the bridge created in
 * onComponentCreate. The promo listener and action classes read its fields directly.
 * showTranslationBubble delays a promo action until the tracker reports no visible popup.
 */
package com.yandex.browser.tabs.videotranslator;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.popup.PopupWindowsTracker;
import com.yandex.browser.popup.PopupWindowsTracker$PopupObserver;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

public final class VideoTranslateTabPromoController implements WebContentsComponentCreate {
    /**
     * Null until onComponentCreate runs; every use in the close listeners checks for null first.
     */
    public VideoTranslateTabPromoBridge mVideoTranslateTabPromoBridge;
    public final WebContents mWebContents;
    public final Optional mVideoCloningDelegate;
    public final Optional mStreamTranslateBubbleController;
    public final Optional mVideoTranslateInfoBarController;
    /**
     * Shared by the regular and the Kz video popups, which differ only in the shower variant
     * passed to ifPresent.
     */
    public final Optional mVideoTranslatePopupController;
    public final VideoReporter mVideoReporter;
    public final PopupWindowsTracker mPopupWindowsTracker;
    public int mDuration = -1;
    public boolean mMediaLoadedOnPage = false;

    public VideoTranslateTabPromoController(WebContents webContents, WebSearcher webSearcher, VideoReporter videoReporter, PopupWindowsTracker popupWindowsTracker, Optional videoCloningDelegate, Optional videoTranslateInfoBarController, Optional videoTranslatePopupController, Optional streamTranslateBubbleController) {
        this.mWebContents = webContents;
        this.mVideoReporter = videoReporter;
        this.mPopupWindowsTracker = popupWindowsTracker;
        this.mVideoCloningDelegate = videoCloningDelegate;
        this.mVideoTranslatePopupController = videoTranslatePopupController;
        this.mStreamTranslateBubbleController = streamTranslateBubbleController;
        this.mVideoTranslateInfoBarController = videoTranslateInfoBarController;
        // The destroy listener gets this controller and selector 10 and is registered at
        // construction, before the bridge exists.
        webSearcher.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 10));
    }

    @Override // com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
    public final void onComponentCreate() {
        // The bridge gets this controller and the same web contents; a second call would replace
        // the field with a new bridge.
        this.mVideoTranslateTabPromoBridge = new VideoTranslateTabPromoBridge(this, this.mWebContents);
    }

    // Runs the action right away, or once no other popup is showing.
    public final void showTranslationBubble(Runnable runnable) {
        PopupWindowsTracker popupWindowsTracker = this.mPopupWindowsTracker;
        if (popupWindowsTracker.mCurrentShowingPopups.isEmpty()) {
            runnable.run();
        } else {
            // Each call made while popups are visible registers its own observer, so several
            // deferred actions each run once when the tracker empties.
            popupWindowsTracker.mObservers.addObserver(new PopupWindowsTracker$PopupObserver() {
                @Override
                public final void onPopupHidden() {
                    final PopupWindowsTracker popupWindowsTracker2 = VideoTranslateTabPromoController.this.mPopupWindowsTracker;
                    // Hides that leave other popups visible are ignored, so the observer waits for
                    // the last one.
                    if (popupWindowsTracker2.mCurrentShowingPopups.isEmpty()) {
                        // Removed before running, so the action cannot fire again on later hides,
                        // including hides of the popup it shows itself.
                        popupWindowsTracker2.mObservers.removeObserver(this);
                        runnable.run();
                    }
                }
            });
        }
    }
}
