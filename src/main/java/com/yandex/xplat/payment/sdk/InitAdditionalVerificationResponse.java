/*
 * Immutable result of setting up an additional verification step. It bundles a raw JSON
 * tokenization context, the integration profile, the verification intent and the card challenge
 * data, all set once in the constructor.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class InitAdditionalVerificationResponse {
    public final MapJSONItem tokenizationContext;
    public final IntegrationProfile integrationProfile;
    public final VerificationIntent verificationIntentInfo;
    public final ChallengeCvv cardInfo;

    public InitAdditionalVerificationResponse(MapJSONItem tokenizationContext, IntegrationProfile integrationProfile, VerificationIntent verificationIntentInfo, ChallengeCvv cardInfo) {
        this.tokenizationContext = tokenizationContext;
        this.integrationProfile = integrationProfile;
        this.verificationIntentInfo = verificationIntentInfo;
        this.cardInfo = cardInfo;
    }
}
