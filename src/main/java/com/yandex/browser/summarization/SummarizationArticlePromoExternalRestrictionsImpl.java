/*
 * Names a trigger restriction set by passing its string and show restrictions to
 * TriggerRestrictions unchanged, adding no behavior.
 */
package com.yandex.browser.summarization;

import com.yandex.onboarding.ShowRestriction;
import com.yandex.onboarding.TriggerRestrictions;

public final class SummarizationArticlePromoExternalRestrictionsImpl extends TriggerRestrictions {
    public SummarizationArticlePromoExternalRestrictionsImpl(String str, ShowRestriction[] restrictions) {
        super(str, restrictions);
    }
}
