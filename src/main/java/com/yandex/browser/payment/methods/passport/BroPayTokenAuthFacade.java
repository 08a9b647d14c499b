/*
 * Gathers what a token-based payment flow needs about the signed-in account: the passport facade,
 * init preferences, the merchant, order and session ids, and a state flow seeded with the current
 * account uid. Other code can watch or update that flow as the account changes.
 */
package com.yandex.browser.payment.methods.passport;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.browser.payment.BroPaymentAccountProvider;
import com.yandex.browser.payment.PaymentAccountInfo;
import com.yandex.browser.root.CommonInitPreferences;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BroPayTokenAuthFacade {
    public final PassportApiFacadeJava passportApiFacade;
    public final CommonInitPreferences reportManager;
    /**
     * Holds a boxed Long account uid, or null when no uid was available at construction.
     */
    public final MutableStateFlow uidFlow;
    public final String merchantId;
    public final String orderId;
    public final String sessionId;

    public BroPayTokenAuthFacade(BroPaymentAccountProvider broPaymentAccountProvider, PassportApiFacadeJava passportApiFacade, CommonInitPreferences reportManager, String sessionId, String merchantId, String orderId) {
        this.passportApiFacade = passportApiFacade;
        this.reportManager = reportManager;
        this.sessionId = sessionId;
        this.merchantId = merchantId;
        this.orderId = orderId;
        // Starts as null and stays null unless both the account info and its uid are present, so a
        // missing account seeds the flow with null rather than throwing.
        Long uidValue = null;
        PaymentAccountInfo accountInfo = broPaymentAccountProvider.getAccountInfo();
        AccountUid uid;
        if (accountInfo != null && (uid = accountInfo.getUid()) != null) {
            uidValue = uid.getValue();
        }
        this.uidFlow = StateFlowKt.MutableStateFlow(uidValue);
    }
}
