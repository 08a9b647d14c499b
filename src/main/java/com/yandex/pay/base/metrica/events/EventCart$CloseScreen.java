/*
 * Event for closing the cart screen, with classId 0 and no extra parameters.
 */
package com.yandex.pay.base.metrica.events;

public final class EventCart$CloseScreen extends EventCart {
   public static final EventCart$CloseScreen INSTANCE = new EventCart$CloseScreen("cart_close_screen", 0);

   public EventCart$CloseScreen(String name, int classId) {
      super(name, classId);
   }
}
