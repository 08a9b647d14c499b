/*
 * Singleton analytics event named "unauthorized_onboarding_cancelled" that is also a Signal.
 * equals accepts any instance of this class and hashCode is a fixed constant, so all instances
 * compare equal and hash alike. toString returns "Cancelled".
 */
package com.yandex.pay.feature.auth.api.metricaEvents;

import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.core.analytics.api.Signal;

public final class EventUnauthorizedOnboarding$Cancelled extends PayEvent implements Signal {
   public static final EventUnauthorizedOnboarding$Cancelled INSTANCE;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EventUnauthorizedOnboarding$Cancelled) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return -1364076196;
   }

   @Override
   public String toString() {
      return "Cancelled";
   }

   public EventUnauthorizedOnboarding$Cancelled(String name, int type) {
      super(name);
   }

   static {
      // Created once, when the class is loaded.
      INSTANCE = new EventUnauthorizedOnboarding$Cancelled("unauthorized_onboarding_cancelled", 4);
   }
}
