/*
 * Marker subtype of BankSdkEvent that the cancel, fail and success upgrade types implement.
 */
package com.yandex.pay.feature.bank.sdk.api.models;

public interface BankSdkEvent$UserUpgradeEvent extends BankSdkEvent {
}
