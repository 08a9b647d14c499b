/*
 * Empty marker interface at the root of the bank SDK event types.
 */
package com.yandex.pay.feature.bank.sdk.api.models;

public interface BankSdkEvent {
}
