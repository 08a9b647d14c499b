/*
 * Returns the single ProtoTranslateTabState$$serializer INSTANCE, reached through
 * ProtoTranslateTabState.Companion.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoTranslateTabState$Companion {
   @NotNull
   public final KSerializer serializer() {
      return ProtoTranslateTabState$$serializer.INSTANCE;
   }
}
