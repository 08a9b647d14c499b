/*
 * Contract for a promo's show rules: one method supplies the restrictions and the other records
 * that the popup appeared.
 */
package com.yandex.browser.summarization.internal.ui.promo;

import com.yandex.onboarding.TriggerRestrictions;

public interface SummarizationPromoRestrictionManager {
    TriggerRestrictions getPopupRestrictions();

    void onPopupShown();
}
