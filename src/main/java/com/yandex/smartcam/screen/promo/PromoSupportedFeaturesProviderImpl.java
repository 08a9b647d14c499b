/*
 * Wraps a SupportedFeatures instance, keeping the reference passed to the constructor unchanged.
 */
package com.yandex.smartcam.screen.promo;

import com.yandex.smartcam.screen.SupportedFeatures;

public final class PromoSupportedFeaturesProviderImpl {
    public final SupportedFeatures supportedFeatures;

    public PromoSupportedFeaturesProviderImpl(SupportedFeatures supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }
}
