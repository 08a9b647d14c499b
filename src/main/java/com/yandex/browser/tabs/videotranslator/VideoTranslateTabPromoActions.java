/*
 * Runnable entry points of the tab promo controller, one per variant selector. Variants 0, 2 and
 * any other value show a promo: each passes a VideoTranslatePopupShower to ifPresent on the
 * matching Optional bubble controller, so nothing happens when that Optional is empty. Variant 1
 * is the show callback of the regular video popup and records that the popup appeared.
 */
package com.yandex.browser.tabs.videotranslator;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import org.chromium.content_public.browser.WebContents;

public final class VideoTranslateTabPromoActions implements Runnable {
    public final int $r8$classId;
    public final VideoTranslateTabPromoController controller;

    public VideoTranslateTabPromoActions(VideoTranslateTabPromoController videoTranslateTabPromoController, int i) {
        this.$r8$classId = i;
        this.controller = videoTranslateTabPromoController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.controller;
        switch (this.$r8$classId) {
            case 0:
                // Uses the stream bubble Optional rather than the video popup one, with shower
                // variant 0.
                videoTranslateTabPromoController.mStreamTranslateBubbleController.ifPresent(new VideoTranslatePopupShower(videoTranslateTabPromoController, 0));
                return;
            case 1:
                final WebContents webContents = videoTranslateTabPromoController.mWebContents;
                // Once the web contents are destroyed, nothing is logged and neither preference
                // changes.
                if (!webContents.isDestroyed()) {
                    final String validSpecOrEmpty = webContents.getVisibleUrl().getValidSpecOrEmpty();
                    final boolean isIncognito = webContents.isIncognito();
                    ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                    // In incognito the literal "incognito" is logged instead of the page URL.
                    ReportManager.getReporter("main").logEvent("video translation promo bubble shown", "url", isIncognito ? "incognito" : validSpecOrEmpty);
                    // Reads, adds one and writes back; an unset count reads as 0, so the first
                    // show stores 1.
                    CommonPreferences.setInt(CommonPreferences.getInt("video_translate_bubble_show_times", 0) + 1, "video_translate_bubble_show_times");
                    CommonPreferences.setLong(System.currentTimeMillis(), "video_translate_bubble_shown_timestamp");
                }
                return;
            case 2:
                // Both this branch and the default one use the video popup Optional: selector 2
                // builds the regular layout, and the default branch builds the Kz layout through
                // shower variant 1.
                videoTranslateTabPromoController.mVideoTranslatePopupController.ifPresent(new VideoTranslatePopupShower(videoTranslateTabPromoController, 2));
                return;
            default:
                videoTranslateTabPromoController.mVideoTranslatePopupController.ifPresent(new VideoTranslatePopupShower(videoTranslateTabPromoController, 1));
                return;
        }
    }
}
