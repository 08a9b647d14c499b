/*
 * A stateless singleton that implements no interface and holds nothing.
 */
package com.yandex.pay.bank.sdk.adapter.api.models.states;

public final class BankSdkState$Unavailable {

    public static final BankSdkState$Unavailable INSTANCE = new BankSdkState$Unavailable();

}
