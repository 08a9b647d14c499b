/*
 * A RestoreErrorTabState that carries no data and serializes as an empty structure. getTitle and
 * getUrl both throw UnsupportedOperationException, so any caller that reads either of them on this
 * type fails.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.RestoreErrorTabState;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoRestoreErrorTabState implements RestoreErrorTabState, ProtoTabState {
   @NotNull
   public static final ProtoRestoreErrorTabState$Companion Companion = new ProtoRestoreErrorTabState$Companion();

   @Override
   public final String getTitle() {
      throw new UnsupportedOperationException("This state must not be used");
   }

   @Override
   @NotNull
   public final String getUrl() {
      throw new UnsupportedOperationException("This state must not be used");
   }
}
