/*
 * Side effect with no fields whose equals treats every instance of this class as equal; toString
 * returns fixed text and reads no state.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base;

public final class ChangeSplitCardSideEffect$StartPolling implements ChangeSplitCardSideEffect {
  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof ChangeSplitCardSideEffect$StartPolling;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "StartPolling(creditPaymentMethod=null, paymentId=)";
  }
}
