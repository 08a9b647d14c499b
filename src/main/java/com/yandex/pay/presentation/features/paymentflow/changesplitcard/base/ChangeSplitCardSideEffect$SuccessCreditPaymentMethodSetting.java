/*
 * Abstract side-effect type with no members; only subclasses can be instantiated.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base;

public abstract class ChangeSplitCardSideEffect$SuccessCreditPaymentMethodSetting implements ChangeSplitCardSideEffect {}
