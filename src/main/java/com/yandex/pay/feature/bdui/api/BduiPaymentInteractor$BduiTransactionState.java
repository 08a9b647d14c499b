/*
 * A marker interface with no members, implemented by the eight stateless transaction-state values
 * from Initial to ThreeDSChallenge.
 */
package com.yandex.pay.feature.bdui.api;

public interface BduiPaymentInteractor$BduiTransactionState {}
