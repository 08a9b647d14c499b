/*
 * Holds a pending web tab's title, URL, optional native state and optional user-agent override in
 * forms the generated serializer can write. One constructor takes API types and converts the
 * native state and user-agent params to their proto classes up front. The other is called by the
 * serializer with a seen-element mask and receives only the stored proto forms. The user-agent
 * override is kept twice: as the serialized proto and as a UserAgentOverrideParams that
 * getUserAgentOverride rebuilds from the proto on first use and then reuses.
 */
package com.yandex.browser.session.tabstates.impl.proto;


import com.yandex.browser.session.tabstates.api.PendingWebTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ProtoPendingTabState implements PendingWebTabState, ProtoTabState {
   @NotNull
   public static final ProtoPendingTabState$Companion Companion = new ProtoPendingTabState$Companion();
   @Nullable
   public final String title;
   @NotNull
   public final String url;
   @Nullable
   public final ProtoNativeState nativeState;
   @Nullable
   public final ProtoUserAgentParams userAgentOverrideProto;
   /**
    * This field is absent from the descriptor, so it is never written. The API-type constructor
    * sets it directly, and after decoding it stays null until getUserAgentOverride fills it.
    */
   @Nullable
   public UserAgentOverrideParams userAgentOverride;

   // Used by the generated serializer; all four fields must be present.
   public ProtoPendingTabState(int seen, String title, String url, ProtoNativeState nativeState, ProtoUserAgentParams userAgentOverrideProto) {
      // For example, a seen value of 13 (no url bit) fails this check and throws before any field
      // is assigned.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, ProtoPendingTabState$$serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.title = title;
      this.url = url;
      this.nativeState = nativeState;
      this.userAgentOverrideProto = userAgentOverrideProto;
      this.userAgentOverride = null;
   }

   public ProtoPendingTabState(@Nullable String title, @NotNull String url, @Nullable NativeState nativeState, @Nullable UserAgentOverrideParams userAgentOverride) {
      // The native state is converted once here; getNativeState later returns this proto object
      // directly as the NativeState.
      ProtoNativeState protoNativeState = nativeState != null ? NativeStateProto.toProto(nativeState) : null;
      ProtoUserAgentParams protoParams = null;
      if (userAgentOverride != null) {
         // Only baseType and productComponents are carried into the serialized form.
         protoParams = new ProtoUserAgentParams(userAgentOverride.baseType, userAgentOverride.productComponents);
      }
      this.title = title;
      this.url = url;
      this.nativeState = protoNativeState;
      this.userAgentOverrideProto = protoParams;
      this.userAgentOverride = userAgentOverride;
   }

   @Override
   @Nullable
   public final NativeState getNativeState() {
      return this.nativeState;
   }

   @Override
   @Nullable
   public final UserAgentOverrideParams getUserAgentOverride() {
      UserAgentOverrideParams cached = this.userAgentOverride;
      // When both the cache and the proto are null, each call returns null and nothing is cached.
      if (cached == null) {
         ProtoUserAgentParams proto = this.userAgentOverrideProto;
         if (proto != null) {
            // Lazily converted from the stored proto and cached.
            return this.userAgentOverride = NativeStateProto.toParcelable(proto);
         }
         return null;
      }

      return cached;
   }

   @Override
   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Override
   @NotNull
   public final String getUrl() {
      return this.url;
   }
}
