/*
 * Groups the card-binding key, service token and region id into one immutable value. equals
 * compares all three parts through their own equals. hashCode combines the same three parts in the
 * same order, and toString prints each part through its own toString.
 */
package com.yandex.pay.core.network.models.trust;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class TrustEnvironment {
    public final CardBindingEncodedKey cardBindingEncodedKey;
    public final ServiceToken serviceToken;
    public final RegionId regionId;

    public TrustEnvironment(CardBindingEncodedKey cardBindingEncodedKey, ServiceToken serviceToken, RegionId regionId) {
        this.cardBindingEncodedKey = cardBindingEncodedKey;
        this.serviceToken = serviceToken;
        this.regionId = regionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TrustEnvironment) {
                TrustEnvironment environment = (TrustEnvironment) o;
                // All three fields are dereferenced without null checks, so every part of this
                // environment must be non-null before equals or hashCode is called.
                if (cardBindingEncodedKey.equals(environment.cardBindingEncodedKey)
                        && serviceToken.equals(environment.serviceToken) && regionId.equals(environment.regionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key's int hash times 31 is passed to a shared helper together with the service
        // token's value. The region id's int hash is then added to the helper's result.
        int hash = Key$$ExternalSyntheticOutline0.m(Integer.hashCode(cardBindingEncodedKey.value) * 31, 31,
                serviceToken.getValue());
        return Integer.hashCode(regionId.value) + hash;
    }

    @Override
    public final String toString() {
        return "TrustEnvironment(cardBindingEncodedKey=" + cardBindingEncodedKey + ", serviceToken=" + serviceToken
                + ", regionId=" + regionId + ")";
    }
}
