/*
 * Supplies the title, summary, preference key, content description and visibility for one of two
 * settings entries, chosen by mTypeId. With id 0 the strings come from a Resources object, and
 * visibility follows a boolean read from a PreferenceHolder. With any other id the strings come
 * from an Activity, and visibility depends on an optional kids-mode facade. The two Object fields
 * are untyped, so every getter casts them according to mTypeId. A caller must pass objects of the
 * matching types, or a ClassCastException follows on first use.
 */
package com.yandex.browser.preferences.behavior.feeds;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class FeedsPromoPreferenceAppearance implements PreferenceAppearance {
    // 0: Zen promo preference (Resources, PreferenceHolder); otherwise: auto-incognito preference (Activity, Optional<KidsModeFacade>)
    public final int mTypeId;
    /**
     * Holds a Resources for id 0 and an Activity otherwise; both expose getString, so the string
     * getters differ only in the cast.
     */
    public final Object mResources;
    /**
     * Holds a PreferenceHolder for id 0 and an Optional of KidsModeFacade otherwise; isVisible is
     * the only method that reads it.
     */
    public final Object mFeedEnabled;

    public FeedsPromoPreferenceAppearance(int typeId, Object resources, Object feedEnabled) {
        this.mTypeId = typeId;
        this.mResources = resources;
        this.mFeedEnabled = feedEnabled;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getTitle() {
        switch (this.mTypeId) {
            case 0:
                return ((Resources) this.mResources).getString(R.string.bro_setting_show_zen_promo_title);
            default:
                return ((Activity) this.mResources).getString(R.string.content_filtration_auto_incognito);
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getSummary() {
        switch (this.mTypeId) {
            case 0:
                return ((Resources) this.mResources).getString(R.string.bro_setting_show_zen_promo_summary_only_cards);
            default:
                return ((Activity) this.mResources).getString(R.string.content_filtration_auto_incognito_info);
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final int getKeyRes() {
        switch (this.mTypeId) {
            case 0:
                return R.string.app_preference_key_feeds_zen_promo;
            default:
                return R.string.app_preference_key_auto_incognito;
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getContentDescription() {
        switch (this.mTypeId) {
            case 0:
                return ((Resources) this.mResources).getString(R.string.bro_setting_show_zen_promo_description_only_cards);
            default:
                // For a non-zero id the content description reuses the summary's info string,
                // whereas id 0 has a separate description string.
                return ((Activity) this.mResources).getString(R.string.content_filtration_auto_incognito_info);
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final boolean isVisible() {
        switch (this.mTypeId) {
            case 0:
                // The holder must store a Boolean; the cast or unboxing throws if retrieve returns
                // another type or null.
                return (Boolean) ((PreferenceHolder) this.mFeedEnabled).retrieve();
            default:
                {
                    Optional optional = (Optional) this.mFeedEnabled;
                    // Shown when no kids-mode facade is present, or when one is present and
                    // reports kids mode off, so an absent facade counts as kids mode disabled.
                    return !optional.isPresent() || !((KidsModeFacade) optional.get()).getEnabled();
                }
        }
    }
}
