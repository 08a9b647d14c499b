/*
 * Holds one saved turbo app tab and serves it through the TurboAppTabState interface. Stored
 * values are kept in their serialized forms, ProtoNativeState and ProtoUserAgentParams, and
 * ProtoTurboAppTabState$$serializer reads and writes them through the public fields. Two
 * constructors fill the same fields: the serializer's constructor checks which elements were seen,
 * and the other converts API-level values to their proto forms. userAgentOverride is the only
 * mutable field and is not serialized, and getUserAgentOverride fills it on first use when it is
 * null.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import android.net.Uri;


import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy$Visitor;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;


import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoTurboAppTabState implements TurboAppTabState, ProtoTabState {
    public static final @NotNull ProtoTurboAppTabState$Companion Companion = new ProtoTurboAppTabState$Companion();
    public final String originalTargetUrl;
    public final ProtoNativeState nativeState;
    public final ProtoUserAgentParams userAgentOverrideProto;
    /**
     * Not a serializer element, so it is null after decoding. It holds a value only when passed to
     * the second constructor or filled in by getUserAgentOverride.
     */
    public UserAgentOverrideParams userAgentOverride;
    public final UUID thumbnailId;
    public final long enterTime;
    public final long syncVersion;
    public final String title;
    public final String turboAppBaseUrl;
    public final String turboAppId;
    public final String url;
    public final int tabId;


    /**
     * Used by deserialize. seenFields carries one bit per element, and the remaining arguments
     * follow element order.
     */
    public ProtoTurboAppTabState(int seenFields, String title, String url, ProtoNativeState nativeState, ProtoUserAgentParams userAgentOverrideProto, int tabId, UUID thumbnailId, long enterTime, long syncVersion, String turboAppId, String turboAppBaseUrl, String originalTargetUrl) {
        // Every one of the 11 serialized fields is required
        if ((seenFields & 2047) != 2047) {
            // For example, a mask of 2045 lacks bit 1 (url), so this throws and no half-filled
            // state is built.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2047, ProtoTurboAppTabState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.url = url;
        this.nativeState = nativeState;
        this.userAgentOverrideProto = userAgentOverrideProto;
        this.tabId = tabId;
        this.thumbnailId = thumbnailId;
        this.enterTime = enterTime;
        this.syncVersion = syncVersion;
        this.turboAppId = turboAppId;
        this.turboAppBaseUrl = turboAppBaseUrl;
        this.originalTargetUrl = originalTargetUrl;
        this.userAgentOverride = null;
    }

    /**
     * Converts nativeState with NativeStateProto.toProto and copies baseType and productComponents
     * of userAgentOverride into a ProtoUserAgentParams; a null input gives a null proto field. The
     * given userAgentOverride is also kept, so getUserAgentOverride returns it without converting.
     */
    public ProtoTurboAppTabState(int tabId, long enterTime, long syncVersion, NativeState nativeState, String title, String url, String turboAppId, String turboAppBaseUrl, String originalTargetUrl, UUID thumbnailId, UserAgentOverrideParams userAgentOverride) {
        ProtoNativeState protoNativeState =  nativeState != null ? NativeStateProto.toProto(nativeState) : null;
        ProtoUserAgentParams protoUserAgentParams = userAgentOverride != null ? new ProtoUserAgentParams(userAgentOverride.baseType, userAgentOverride.productComponents) : null;
        this.title = title;
        this.url = url;
        this.nativeState = protoNativeState;
        this.userAgentOverrideProto = protoUserAgentParams;
        this.tabId = tabId;
        this.thumbnailId = thumbnailId;
        this.enterTime = enterTime;
        this.syncVersion = syncVersion;
        this.turboAppId = turboAppId;
        this.turboAppBaseUrl = turboAppBaseUrl;
        this.originalTargetUrl = originalTargetUrl;
        this.userAgentOverride = userAgentOverride;
    }

    @Override
    public Object accept(WebTabStateSupportsLazy$Visitor visitor) {
        return visitor.visitTurboApp(this);
    }

    @Override
    public long getEnterTime() {
        return this.enterTime;
    }

    @Override
    public NativeState getNativeState() {
        // Returned directly as a NativeState, since the stored ProtoNativeState serves as one.
        return this.nativeState;
    }

    @Override
    public String getOriginalTargetUrl() {
        return this.originalTargetUrl;
    }

    @Override
    public UUID getSyncId() {
        // Always null for this tab kind, unlike the sync version, which is stored.
        return null;
    }

    @Override
    public long getSyncVersion() {
        return this.syncVersion;
    }

    @Override
    public int getTabId() {
        return this.tabId;
    }

    @Override
    public Uri getTarget() {
        // Parses url on every call; nothing is cached, so repeated calls build separate Uri
        // objects.
        return Uri.parse(this.url);
    }

    @Override
    public UUID getThumbnailId() {
        return this.thumbnailId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getTurboAppBaseUrl() {
        return this.turboAppBaseUrl;
    }

    @Override
    public String getTurboAppId() {
        return this.turboAppId;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public UserAgentOverrideParams getUserAgentOverride() {
        // Returns null only when both the cached value and userAgentOverrideProto are null.
        UserAgentOverrideParams userAgentParams = this.userAgentOverride;
        if (userAgentParams == null) {
            ProtoUserAgentParams protoParams = this.userAgentOverrideProto;
            if (protoParams == null) {
                return null;
            }

            // Converted lazily from the serialized form and cached
            userAgentParams = NativeStateProto.toParcelable(protoParams);
            this.userAgentOverride = userAgentParams;
        }

        return userAgentParams;
    }
}
