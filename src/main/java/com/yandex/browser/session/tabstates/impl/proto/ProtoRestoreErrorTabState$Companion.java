/*
 * Returns the single ProtoRestoreErrorTabState$$serializer INSTANCE, reached through
 * ProtoRestoreErrorTabState.Companion.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoRestoreErrorTabState$Companion {
   @NotNull
   public final KSerializer serializer() {
      return ProtoRestoreErrorTabState$$serializer.INSTANCE;
   }
}
