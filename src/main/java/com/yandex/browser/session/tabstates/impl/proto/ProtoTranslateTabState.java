/*
 * Holds a translate tab's title, tab id, thumbnail id and URL, all of which are serialized, and
 * answers the TranslateTabState API from them. The plain constructor stores values as given. The
 * other constructor belongs to the serializer and rejects input unless its seen mask has all four
 * bits set. Native state and user-agent override are always null for this type, and getUrl turns a
 * null tabUrl into an empty string.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.TranslateTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ProtoTranslateTabState implements TranslateTabState, ProtoTabState {
   @NotNull
   public static final ProtoTranslateTabState$Companion Companion = new ProtoTranslateTabState$Companion();
   @Nullable
   public final String title;
   public final int tabId;
   @Nullable
   public final UUID thumbnailId;
   @Nullable
   public final String tabUrl;

   public ProtoTranslateTabState(int tabId, @Nullable String title, @Nullable String tabUrl, @Nullable UUID thumbnailId) {
      this.title = title;
      this.tabId = tabId;
      this.thumbnailId = thumbnailId;
      this.tabUrl = tabUrl;
   }

   // Used by the generated serializer; all four fields must be present.
   public ProtoTranslateTabState(int seen, int tabId, String title, String tabUrl, UUID thumbnailId) {
      // For example, a seen value of 7 means tabUrl (bit 3) was never read, so 7 & 15 = 7 throws
      // even though tabUrl itself may be null.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, ProtoTranslateTabState$$serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.title = title;
      this.tabId = tabId;
      this.thumbnailId = thumbnailId;
      this.tabUrl = tabUrl;
   }

   @Override
   @Nullable
   public final NativeState getNativeState() {
      return null;
   }

   @Override
   @Nullable
   public final UserAgentOverrideParams getUserAgentOverride() {
      return null;
   }

   @Override
   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Override
   public final int getTabId() {
      return this.tabId;
   }

   @Override
   @Nullable
   public final UUID getThumbnailId() {
      return this.thumbnailId;
   }

   @Override
   @NotNull
   public final String getUrl() {
      String url = this.tabUrl;
      // tabUrl may be null, but getUrl is declared NotNull, so an absent URL reads as an empty
      // string.
      if (url == null) {
         url = "";
      }

      return url;
   }
}
