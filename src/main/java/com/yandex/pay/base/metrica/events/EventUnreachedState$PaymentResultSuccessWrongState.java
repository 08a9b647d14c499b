/*
 * Exposes a shared INSTANCE event named payment_result_fail_success_state, passing 3 as
 * EventCart's second argument; any instance of the class equals any other and all return one
 * constant hash, while toString prints PaymentResultSuccessWrongState.
 */
package com.yandex.pay.base.metrica.events;

public final class EventUnreachedState$PaymentResultSuccessWrongState extends EventCart {
  public static final EventUnreachedState$PaymentResultSuccessWrongState INSTANCE = new EventUnreachedState$PaymentResultSuccessWrongState(
    "payment_result_fail_success_state",
    3
  );

  public EventUnreachedState$PaymentResultSuccessWrongState(String eventName, int type) {
      super(eventName, type);
  }

  @Override
  public final String toString() {
      return "PaymentResultSuccessWrongState";
  }

  @Override
  public final int hashCode() {
      return 379840465;
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof com.yandex.pay.base.metrica.events.EventUnreachedState$PaymentResultSuccessWrongState)) return false;
      return true;
  }
}
