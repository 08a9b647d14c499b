/*
 * Holds a payment session key, a base config repository and a hidden config, each stored once by
 * the constructor in a final field. The code here only keeps these references and adds no
 * behavior.
 */
package com.yandex.pay.token.presentation.navigation;

import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;

public final class IntentFactory {
    public final BaseConfigRepositoryImpl baseConfigRepository;
    public final HiddenConfig hiddenConfig;
    public final PaymentSessionKey sessionKey;

    public IntentFactory(PaymentSessionKey paymentSessionKey, BaseConfigRepositoryImpl baseConfigRepositoryImpl, HiddenConfig hiddenConfig) {
        this.sessionKey = paymentSessionKey;
        this.baseConfigRepository = baseConfigRepositoryImpl;
        this.hiddenConfig = hiddenConfig;
    }
}
