/*
 * One class serves eight settings entries selected by kind. Kinds 0 to 6 are split, cheaper, price
 * comparison, promocodes and cashback, cards list, credit card autofill and low-rating reviews.
 * Any other kind is the passcode entry. The untyped activity field is cast to Activity for kinds 0
 * to 6 and to Resources for the default, so the caller must pass the matching object. Kinds 0 to 6
 * are visible, and the default is hidden.
 */
package com.yandex.browser.preferences.behavior.ecom;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.cardman.cardlist.CardsStringsProvider;
import com.yandex.yazeka.R;

public final class EcomSplitPreferenceAppearance implements PreferenceAppearance {
    /**
     * Typed as Object because it holds either an Activity or Resources, depending on kind.
     */
    public final Object activity;
    public final int kind;

    @Override
    public int getKeyRes() {
        // For example, kind 3 gives the promocodes-and-cashback key, and kind 9 falls to the
        // passcode key.
        switch (this.kind) {
            case 0:
                return R.string.app_preference_key_ecom_split;
            case 1:
                return R.string.app_preference_key_cheaper;
            case 2:
                return R.string.app_preference_key_ecom_price_comparison;
            case 3:
                return R.string.app_preference_key_ecom_promocodes_and_cashback;
            case 4:
                return R.string.app_preference_key_passman_cards_list;
            case 5:
                return R.string.app_preference_key_passman_credit_cards_autofill;
            case 6:
                return R.string.app_preference_key_reviews_low_rating;
            default:
                return R.string.app_preference_key_privacy_passcode;
        }
    }

    @Override
    public String getTitle() {
        switch (this.kind) {
            case 0:
                Object splitActivity = this.activity;
                return ((Activity) splitActivity).getString(R.string.bro_settings_ecom_split_title);
            case 1:
                Object cheaperActivity = this.activity;
                return ((Activity) cheaperActivity).getString(R.string.bro_settings_cheaper_title);
            case 2:
                Object priceComparisonActivity = this.activity;
                return ((Activity) priceComparisonActivity).getString(R.string.bro_settings_ecom_price_comparison_title);
            case 3:
                Activity promocodesActivity = (Activity) this.activity;
                // When the ECOM_BROWSER parameter ecom_mobile_cashback reads true, the title
                // mentions cashback; otherwise it names promocodes only.
                boolean cashbackEnabled = ConfigCore.getParam_gJ3kvFI(Features.ECOM_BROWSER, "ecom_mobile_cashback", false);
                return promocodesActivity.getString(cashbackEnabled ? 
                    R.string.bro_settings_ecom_promocodes_and_cashback_title : 
                    R.string.bro_settings_ecom_promocodes_title);
            case 4:
                // The resource id comes from CardsStringsProvider on each call rather than from a
                // fixed constant.
                return ((Activity) this.activity).getString(CardsStringsProvider.getCardListTitle());
            case 5:
                return ((Activity) this.activity).getString(R.string.bro_settings_main_credit_card_manager);
            case 6:
                return ((Activity) this.activity).getString(R.string.bro_settings_reviews_low_rating_title);
            default:
                // Only this branch casts to Resources; passing an Activity for such a kind throws
                // ClassCastException.
                return ((Resources) this.activity).getString(R.string.bro_settings_main_passcode);
        }
    }

    @Override
    public boolean isVisible() {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                Config.isBrowser();
                return true;
            case 5:
                Config.isBrowser();
                return true;
            case 6:
                return true;
            default:
                // The passcode entry built through this class is never shown.
                return false;
        }
    }

    // The default kind holds Resources, all other kinds hold an Activity.
    public EcomSplitPreferenceAppearance(Object activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
