/*
 * Decides when the article summarization promo popup may show and records that it has shown.
 * getPopupRestrictions combines a screen restriction built around this manager with the injected
 * external restrictions into a named TriggerRestrictions. onPopupShown sets a shared preference
 * flag. A static helper reads from config how many summarized URLs skip the promo.
 */
package com.yandex.browser.summarization.internal.ui.promo.article;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.summarization.SummarizationArticlePromoExternalRestrictionsImpl;
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl;
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoRestrictionManager;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.onboarding.TriggerRestrictions;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class SummarizationArticlePromoRestrictionManager implements SummarizationPromoRestrictionManager {
    public final SummarizationArticlePromoExternalRestrictionsImpl externalRestrictions;
    public final SummarizationArticlePromoPersistentStateInternal persistentState;
    public final SummarizationArticleActiveTabFacadeImpl activeTabFacade;

    public SummarizationArticlePromoRestrictionManager(SummarizationArticleActiveTabFacadeImpl activeTabFacadeImpl, SummarizationArticlePromoPersistentStateInternal summarizationArticlePromoPersistentStateInternal, SummarizationArticlePromoExternalRestrictionsImpl externalRestrictionsImpl) {
        this.activeTabFacade = activeTabFacadeImpl;
        this.persistentState = summarizationArticlePromoPersistentStateInternal;
        this.externalRestrictions = externalRestrictionsImpl;
    }

    @Override
    public TriggerRestrictions getPopupRestrictions() {
        // filterNotNull drops externalRestrictions when it is null, so the array holds one or two
        // entries. The FlexNtpSecondaryScreensRestriction is freshly constructed and always kept.
        // For example, a null externalRestrictions yields an array of length 1.
        Object[] restrictions = (ShowRestriction[]) ArraysKt.filterNotNull(new ShowRestriction[]{
            new FlexNtpSecondaryScreensRestriction(this),
            this.externalRestrictions
        }).toArray(new ShowRestriction[0]);
        // copyOf over the full length gives a same-size copy. The name string labels this
        // restriction set inside TriggerRestrictions.
        return new TriggerRestrictions("SummarizationArticlePromoTriggerRestrictions", (ShowRestriction[]) Arrays.copyOf(restrictions, restrictions.length));
    }

    @Override
    public void onPopupShown() {
        // Throws NullPointerException if persistentState is null, before the flag is written. The
        // flag itself goes straight through CommonPreferences under its key rather than through
        // the state object.
        this.persistentState.getClass();
        CommonPreferences.setBoolean("summarization_promo_popup_shown", true);
    }

    /**
     * Static and free of instance state. It reads urls_count_to_skip_promo from the SUMMARIZATION
     * feature config, passing 0 as the last argument.
     */
    public static int getSummarizedUrlsCountToSkipPromo() {
        TabletFeature tabletFeature = Features.SUMMARIZATION;
        tabletFeature.getClass();
        return ConfigCore.getParam_kN8jCws(tabletFeature, "urls_count_to_skip_promo", 0);
    }
}
