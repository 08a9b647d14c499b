/*
 * Immutable pair of a raw JSON tokenization context and the integration profile, returned when a
 * verification is initialised.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class InitVerificationResponse {
    public final MapJSONItem tokenizationContext;
    public final IntegrationProfile integrationProfile;

    public InitVerificationResponse(MapJSONItem tokenizationContext, IntegrationProfile integrationProfile) {
        this.tokenizationContext = tokenizationContext;
        this.integrationProfile = integrationProfile;
    }
}
