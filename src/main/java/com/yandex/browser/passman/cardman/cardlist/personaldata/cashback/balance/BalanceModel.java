/*
 * Keeps the cashback balance state in a MutableStateFlow whose initial null means no balance. The
 * constructor reads the balance API URL from config and registers a variant-0
 * BalanceAccountObserver, so each account change resets the flow and may start a new load.
 * submitErrorState turns the current state into a Failure and carries over a loaded response.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import yads.UnreachableCase;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BalanceModel {
    public final MutableStateFlow _balance;
    public final String balanceApi;
    public final MutableStateFlow balance;
    public final Lazy urlLoaderFactory;

    public BalanceModel(Lazy urlLoaderFactory, FabTabFeature config, PortalAccountFacadeImpl facade) {
        this.urlLoaderFactory = urlLoaderFactory;
        this.balanceApi = ConfigCore.getParam_ErsxzFM(config, "wallet_cashback_balance_api_url", "");
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this._balance = MutableStateFlow;
        // Both fields hold the same flow object, so a write through _balance is seen by collectors
        // of balance.
        this.balance = MutableStateFlow;
        // Registration is the last step, so the observer only reaches a model whose fields are
        // already set.
        facade.addAccountObserver(new BalanceAccountObserver(this, 0));
    }

    public final void submitErrorState() {
        MutableStateFlow stateFlowImpl = this._balance;
        BalanceState balanceState = (BalanceState) stateFlowImpl.getValue();
        BalanceResponse balanceResponse;
        // The new Failure keeps a response only when coming from Loaded: Loaded(r) becomes
        // Failure(r), while Failure(x) or null becomes Failure(null).
        if (balanceState instanceof BalanceState$Failure) {
            balanceResponse = null;
        } else if (balanceState instanceof BalanceState$Loaded) {
            balanceResponse = ((BalanceState$Loaded) balanceState).response;
        } else if (balanceState == null) {
            balanceResponse = null;
        } else {
            // Any other BalanceState subtype leaves the flow unchanged.
            UnreachableCase.noWhenBranchMatched();
            return;
        }
        BalanceState$Failure balanceStateFailure = new BalanceState$Failure(balanceResponse);
        stateFlowImpl.setValue(balanceStateFailure);
    }
}
