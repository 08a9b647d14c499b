/*
 * Singleton side effect with no data; equals accepts any instance of this class, so every instance
 * matches INSTANCE, and hashCode returns one fixed constant to stay consistent with that.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base;

public final class ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting implements ChangeSplitCardSideEffect {
  public static final ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting INSTANCE = new ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting();

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1864986302;
  }

  @Override
  public final String toString() {
    return "ErrorCreditPaymentMethodSetting";
  }
}
