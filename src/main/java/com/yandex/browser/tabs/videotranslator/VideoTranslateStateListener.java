/*
 * Reacts to the state a translation promo bubble closed with, holding the tab promo controller and
 * a variant selector set by VideoTranslatePopupShower. In every variant a TRY state passes the
 * controller's bridge and its mNaitveVideoTranslateTabPromoBridge field to N.MNBHoqex, and this is
 * skipped while the bridge is still null. Variant 1 also logs a dismissal event for every state.
 */
package com.yandex.browser.tabs.videotranslator;

import J.N;

import androidx.core.util.Consumer;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

public final class VideoTranslateStateListener implements Consumer {
    /**
     * 0 for the Kz popup, 1 for the regular video popup and anything else for the stream popup,
     * matching what VideoTranslatePopupShower passes.
     */
    public final int $r8$classId;
    public final VideoTranslateTabPromoController controller;

    public VideoTranslateStateListener(VideoTranslateTabPromoController videoTranslateTabPromoController, int i) {
        this.$r8$classId = i;
        this.controller = videoTranslateTabPromoController;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.controller;
        ClosePromoBubbleState tryState = ClosePromoBubbleState.TRY;
        // The cast throws for anything but a ClosePromoBubbleState, and a null state throws on the
        // equals call below.
        ClosePromoBubbleState closeState = (ClosePromoBubbleState) obj;
        switch (this.$r8$classId) {
            case 0:
                if (closeState.equals(tryState)) {
                    VideoTranslateTabPromoBridge videoTranslateTabPromoBridge = videoTranslateTabPromoController.mVideoTranslateTabPromoBridge;
                    // The bridge exists only after onComponentCreate, so a TRY that arrives before
                    // that does nothing.
                    if (videoTranslateTabPromoBridge != null) {
                        N.MNBHoqex(videoTranslateTabPromoBridge.mNaitveVideoTranslateTabPromoBridge, videoTranslateTabPromoBridge);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (closeState.equals(tryState)) {
                    VideoTranslateTabPromoBridge videoTranslateTabPromoBridge = videoTranslateTabPromoController.mVideoTranslateTabPromoBridge;
                    if (videoTranslateTabPromoBridge != null) {
                        N.MNBHoqex(videoTranslateTabPromoBridge.mNaitveVideoTranslateTabPromoBridge, videoTranslateTabPromoBridge);
                    }
                }
                // Runs for every state, TRY or not, after any bridge call; the state's title
                // becomes the result value of the logged event.
                String title = closeState.title;
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("video translation promo bubble dismissed", "result", title);
                return;
            default:
                if (closeState.equals(tryState)) {
                    VideoTranslateTabPromoBridge videoTranslateTabPromoBridge = videoTranslateTabPromoController.mVideoTranslateTabPromoBridge;
                    if (videoTranslateTabPromoBridge != null) {
                        N.MNBHoqex(videoTranslateTabPromoBridge.mNaitveVideoTranslateTabPromoBridge, videoTranslateTabPromoBridge);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
