/*
 * Empty marker interface that the side-effect classes of this package implement as their common
 * type.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base;

public interface ChangeSplitCardSideEffect {}
