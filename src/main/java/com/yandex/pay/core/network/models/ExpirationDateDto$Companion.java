/*
 * Companion whose serializer() returns the single shared ExpirationDateDto serializer instance.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExpirationDateDto$Companion {

   @NotNull
   public final KSerializer serializer() {
      return ExpirationDateDto$$serializer.INSTANCE;
   }
}
