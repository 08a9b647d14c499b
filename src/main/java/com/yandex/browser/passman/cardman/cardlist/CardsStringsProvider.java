/*
 * Chooses the card list title string from feature configuration.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public abstract class CardsStringsProvider {
    /**
     * Computed once when the class loads, so later config changes do not affect it. It is true if
     * either ecom_mobile_split or ecom_mobile_cashback is on for ECOM_BROWSER, and each defaults
     * to false.
     */
    public static final boolean isWalletEnabled;

    static {
        FabTabFeature feature = Features.ECOM_BROWSER;
        isWalletEnabled = ConfigCore.getParam_gJ3kvFI(feature, "ecom_mobile_split", false) || ConfigCore.getParam_gJ3kvFI(feature, "ecom_mobile_cashback", false);
    }

    /**
     * The wallet title wins. Otherwise a disabled TRUST_CARDS_AUTOFILL gives the title without pay
     * branding, and an enabled one gives the branded title.
     */
    public static final int getCardListTitle() {
        return isWalletEnabled
                ? R.string.bro_settings_personal_data_cards_list_with_branding_and_wallet
                : Features.TRUST_CARDS_AUTOFILL.isDisabled()
                ? R.string.bro_settings_personal_data_cards_list_without_pay_branding
                : R.string.bro_settings_personal_data_cards_list_with_branding;
    }
}
