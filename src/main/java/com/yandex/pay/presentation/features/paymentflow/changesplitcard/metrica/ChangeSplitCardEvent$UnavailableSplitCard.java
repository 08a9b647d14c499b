/*
 * Singleton metrica event reported under the name "unavailable_split_card". Equals checks only the
 * class, so every instance matches INSTANCE, and hashCode returns a fixed constant in line with
 * that.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class ChangeSplitCardEvent$UnavailableSplitCard extends PayEvent {
  public static final ChangeSplitCardEvent$UnavailableSplitCard INSTANCE = new ChangeSplitCardEvent$UnavailableSplitCard("unavailable_split_card",
      7);

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeSplitCardEvent$UnavailableSplitCard)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1978447542;
  }

  @Override
  public final String toString() {
    return "UnavailableSplitCard";
  }

  /**
   * Passes name to PayEvent; toString returns the short class label, not this name.
   */
  public ChangeSplitCardEvent$UnavailableSplitCard(String name, int flags) {
    super(name);
  }
}
