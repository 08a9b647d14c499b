/*
 * Returns the single ProtoPendingTabState$$serializer INSTANCE, reached through
 * ProtoPendingTabState.Companion.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoPendingTabState$Companion {
   @NotNull
   public final KSerializer serializer() {
      return ProtoPendingTabState$$serializer.INSTANCE;
   }
}
