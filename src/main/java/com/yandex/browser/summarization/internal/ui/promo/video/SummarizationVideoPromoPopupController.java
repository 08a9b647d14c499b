/*
 * Wraps the shared summarization promo popup controller for the video promo, building it once in
 * the constructor from the given loader and the video restriction manager.
 */
package com.yandex.browser.summarization.internal.ui.promo.video;

import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.summarization.ui.promo.SummarizationPromoPopupController;

import org.chromium.url.GURL;

public final class SummarizationVideoPromoPopupController {
    public final SummarizationPromoPopupController summarizationPromoPopupController;
    /**
     * Starts null, since the constructor never assigns it.
     */
    public GURL shownForVideoId;

    public SummarizationVideoPromoPopupController(SafePdfLoader safePdfLoader, SummarizationVideoPromoRestrictionManager summarizationVideoPromoRestrictionManager) {
        this.summarizationPromoPopupController = new SummarizationPromoPopupController(safePdfLoader, summarizationVideoPromoRestrictionManager);
    }
}
