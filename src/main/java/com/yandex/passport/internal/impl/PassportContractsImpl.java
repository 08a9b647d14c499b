/*
 * Holds the KPassportIntentFactory given at construction and has no other state or behaviour.
 */
package com.yandex.passport.internal.impl;

import com.yandex.passport.api.KPassportIntentFactory;

public final class PassportContractsImpl  {
    public final KPassportIntentFactory intentFactory;

    public PassportContractsImpl(KPassportIntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

}
