package com.yandex.browser.config;

/**
 * The system autofill service. Saving data and the main promo each need the feature on and their
 * own param set.
 */
public final class AutofillServiceFeature extends Feature {
    public AutofillServiceFeature(String name) {
        super(name);
    }

    public boolean isSaveDataEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "save_data", false);
    }

    public boolean isMainPromoEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "main_promo", false);
    }
}
