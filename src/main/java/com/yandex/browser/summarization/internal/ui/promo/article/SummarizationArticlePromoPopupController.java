package com.yandex.browser.summarization.internal.ui.promo.article;

import com.yandex.browser.summarization.ui.promo.SummarizationPromoPopupController;

public final class SummarizationArticlePromoPopupController {
    public final SummarizationPromoPopupController summarizationPromoPopupController;

    public SummarizationArticlePromoPopupController(SummarizationArticlePromoPopupController$PromoPopupFactory onboardingManager, SummarizationArticlePromoRestrictionManager summarizationArticlePromoRestrictionManager) {
        // Popup handling is delegated to a SummarizationPromoPopupController built from the onboarding manager and
        // this promo's restriction manager. The video controller is built the same way.
        this.summarizationPromoPopupController = new SummarizationPromoPopupController(onboardingManager, summarizationArticlePromoRestrictionManager);
    }
}
