/*
 * Maps each Theme ordinal to a switch case number: LIGHT (ordinal 0) to 1 and DARK (ordinal 1) to
 * 2.
 */
package com.yandex.iot.payment.presentation;

import com.yandex.iot.payment.domain.js.dto.Theme;

public abstract class PaymentDialog$WhenMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized by the number of themes. Any slot left unset stays 0.
      int[] mapping = new int[Theme.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
