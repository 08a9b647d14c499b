/*
 * Singleton analytics event named "unauthorized_onboarding_shown", and unlike the cancelled and
 * success events it is not a Signal. Any two instances are equal and share a constant hash code.
 * toString returns "Shown".
 */
package com.yandex.pay.feature.auth.api.metricaEvents;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventUnauthorizedOnboarding$Shown extends PayEvent {
   public static final EventUnauthorizedOnboarding$Shown INSTANCE;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EventUnauthorizedOnboarding$Shown) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 161936028;
   }

   @Override
   public String toString() {
      return "Shown";
   }

   public EventUnauthorizedOnboarding$Shown(String name, int type) {
      super(name);
   }

   static {
      // Created once, when the class is loaded.
      INSTANCE = new EventUnauthorizedOnboarding$Shown("unauthorized_onboarding_shown", 4);
   }
}
