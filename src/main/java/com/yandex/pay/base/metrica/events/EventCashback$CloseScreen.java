/*
 * Event for closing the cashback screen, with classId 0.
 */
package com.yandex.pay.base.metrica.events;

import org.jetbrains.annotations.NotNull;

public final class EventCashback$CloseScreen extends EventCart {
   /**
    * Sent with an empty map and no extra parameters.
    */
   @NotNull
   public static final EventCashback$CloseScreen INSTANCE = new EventCashback$CloseScreen("cashback_close_screen", 0);

   public EventCashback$CloseScreen(String name, int classId) {
      super(name, classId);
   }
}
