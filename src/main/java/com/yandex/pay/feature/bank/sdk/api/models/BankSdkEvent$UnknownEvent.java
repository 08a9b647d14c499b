/*
 * Stateless singleton BankSdkEvent, created once when the class loads.
 */
package com.yandex.pay.feature.bank.sdk.api.models;

public final class BankSdkEvent$UnknownEvent implements BankSdkEvent {
   public static final BankSdkEvent$UnknownEvent INSTANCE;

   static {
      INSTANCE = new BankSdkEvent$UnknownEvent();
   }
}
