/*
 * Event for showing the cart screen, with classId 0 and no extra parameters.
 */
package com.yandex.pay.base.metrica.events;

public final class EventCart$ShowScreen extends EventCart {
   public static final EventCart$ShowScreen INSTANCE = new EventCart$ShowScreen("cart_show_screen", 0);

   public EventCart$ShowScreen(String name, int classId) {
      super(name, classId);
   }
}
