/*
 * Event for showing the cashback screen, with classId 0.
 */
package com.yandex.pay.base.metrica.events;

import org.jetbrains.annotations.NotNull;

public final class EventCashback$ShowScreen extends EventCart {
   /**
    * Reported under exactly this name string, with an empty parameter map.
    */
   @NotNull
   public static final EventCashback$ShowScreen INSTANCE = new EventCashback$ShowScreen("casdhback_show_screen", 0);

   public EventCashback$ShowScreen(String name, int classId) {
      super(name, classId);
   }
}
