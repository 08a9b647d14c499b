/*
 * Singleton analytics event named "unauthorized_onboarding_success" that is also a Signal. equals
 * accepts any instance of this class and hashCode is a fixed constant, so all instances are
 * interchangeable in sets and maps. toString returns "Success".
 */
package com.yandex.pay.feature.auth.api.metricaEvents;

import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.core.analytics.api.Signal;

public final class EventUnauthorizedOnboarding$Success extends PayEvent implements Signal {
   public static final EventUnauthorizedOnboarding$Success INSTANCE;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EventUnauthorizedOnboarding$Success) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 1362196174;
   }

   @Override
   public String toString() {
      return "Success";
   }

   public EventUnauthorizedOnboarding$Success(String name, int type) {
      super(name);
   }

   static {
      // Created once, when the class is loaded.
      INSTANCE = new EventUnauthorizedOnboarding$Success("unauthorized_onboarding_success", 4);
   }
}
