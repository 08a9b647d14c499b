/*
 * Singleton metrica event reported under the name "null_user_card"; all instances of this class
 * compare equal and share one constant hash code.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class ChangeSplitCardEvent$NullUserCard extends PayEvent {
  /**
   * INSTANCE is the value to log, and the name string passed here is what PayEvent receives.
   */
  public static final ChangeSplitCardEvent$NullUserCard INSTANCE = new ChangeSplitCardEvent$NullUserCard("null_user_card",
      7);

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeSplitCardEvent$NullUserCard)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -10626414;
  }

  @Override
  public final String toString() {
    return "NullUserCard";
  }

  public ChangeSplitCardEvent$NullUserCard(String name, int flags) {
    super(name);
  }
}
