/*
 * Provides the return_add_card_screen_error_3ds event through the shared INSTANCE, passing only
 * the name to PayEvent; any two instances of this class are equal and share one constant hash
 * code, which keeps hashCode consistent with equals.
 */
package com.yandex.pay.base.metrica.events;

public final class EventReturnAddCardFlow$Error3ds extends PayEvent {
  public static final EventReturnAddCardFlow$Error3ds INSTANCE = new EventReturnAddCardFlow$Error3ds("return_add_card_screen_error_3ds", 0);

  public EventReturnAddCardFlow$Error3ds(String eventName, int type) {
      super(eventName);
  }

  @Override
  public final String toString() {
      return "Error3ds";
  }

  @Override
  public final int hashCode() {
      return 93209090;
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof com.yandex.pay.base.metrica.events.EventReturnAddCardFlow$Error3ds)) return false;
      return true;
  }
}
