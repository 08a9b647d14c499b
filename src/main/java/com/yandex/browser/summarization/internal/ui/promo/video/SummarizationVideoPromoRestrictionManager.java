/*
 * Supplies the show rules for the video summarization promo and records when it has shown. Both
 * restrictions are taken from fields of the injected UserFeedbackPopup$1 object. onPopupShown
 * writes a shared preference flag.
 */
package com.yandex.browser.summarization.internal.ui.promo.video;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoRestrictionManager;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.onboarding.TriggerRestrictions;

public final class SummarizationVideoPromoRestrictionManager implements SummarizationPromoRestrictionManager {
    public final UserFeedbackPopup$1 triggerRestrictions;
    public final SummarizationVideoPromoPersistentStateInternal persistentState;

    public SummarizationVideoPromoRestrictionManager(SummarizationVideoPromoPersistentStateInternal summarizationVideoPromoPersistentStateInternal, UserFeedbackPopup$1 triggerRestrictions) {
        this.persistentState = summarizationVideoPromoPersistentStateInternal;
        this.triggerRestrictions = triggerRestrictions;
    }

    @Override
    public TriggerRestrictions getPopupRestrictions() {
        // Both casts throw ClassCastException if the fields hold other types. Unlike the article
        // manager, no null filtering is done, so the array always has exactly two entries.
        return new TriggerRestrictions("SummarizationVideoPromoTriggerRestrictions", new ShowRestriction[]{
            (WebContentPopupTriggerRestrictions) this.triggerRestrictions.val$okButton,
            new FlexNtpSecondaryScreensRestriction((SummarizationVideoPromoPersistentStateInternal) this.triggerRestrictions.this$0)
        });
    }

    @Override
    public void onPopupShown() {
        // The key differs from the article promo's summarization_promo_popup_shown, so the two
        // promos are tracked separately.
        NetworkModule summarizationVideoPreferences = this.persistentState.summarizationVideoPreferences;
        CommonPreferences.setBoolean("summarization_video_promo_popup_shown", true);
    }
}
