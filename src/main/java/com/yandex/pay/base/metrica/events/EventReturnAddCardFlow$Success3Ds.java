/*
 * Offers the return_add_card_screen_success_3ds event through INSTANCE, giving PayEvent just the
 * name; every instance of the class equals every other and returns the same constant hash, while
 * toString always prints Success3Ds.
 */
package com.yandex.pay.base.metrica.events;

public final class EventReturnAddCardFlow$Success3Ds extends PayEvent {
  public static final EventReturnAddCardFlow$Success3Ds INSTANCE = new EventReturnAddCardFlow$Success3Ds("return_add_card_screen_success_3ds", 0);

  public EventReturnAddCardFlow$Success3Ds(String eventName, int type) {
      super(eventName);
  }

  @Override
  public final String toString() {
      return "Success3Ds";
  }

  @Override
  public final int hashCode() {
      return 1345824839;
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof com.yandex.pay.base.metrica.events.EventReturnAddCardFlow$Success3Ds)) return false;
      return true;
  }
}
