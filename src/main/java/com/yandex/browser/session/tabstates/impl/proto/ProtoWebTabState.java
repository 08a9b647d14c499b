/*
 * Holds one web tab's saved state in a protobuf-serializable form and exposes it through the
 * VersionedWebTabState getters. There are two ways to build it. One constructor is used by the
 * serializer and takes a bitmask of the elements it read. The other converts API-level objects
 * (native state, user agent override, yellow skin params, search, neuro and Alice state) into
 * their Proto counterparts. userAgentOverride and yellowSkinParams act as caches in API form: the
 * second constructor fills them, while after deserialization they are rebuilt on the first getter
 * call. getContextAliceState falls back to the older contextAliceUrl field when
 * contextAliceStateProto is absent.
 */
package com.yandex.browser.session.tabstates.impl.proto;


import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy$Visitor;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;
import com.yandex.browser.yellowskin.VersionedYellowSkinStyle;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoWebTabState implements VersionedWebTabState, ProtoTabState {

    @NotNull
    public static final ProtoWebTabState$Companion Companion = new ProtoWebTabState$Companion();
    /**
     * Shared with ProtoWebTabState$$serializer, which reads only slot 8. The other slots stay
     * null.
     */
    public static final Lazy[] $childSerializers;
    public final String title;

    static {
        // With PUBLICATION mode, several threads may build the map serializer at the same time,
        // but only the first finished value is kept and returned afterwards.
        Lazy[] childSerializerLazys = new Lazy[13];

        // Only the yellow skin params map needs a lazily created serializer
        childSerializerLazys[8] = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                () -> BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE),
                        BuiltinSerializersKt.getNullable(ProtoYellowSkinParams.Companion.serializer())));
        $childSerializers = childSerializerLazys;
    }

    /**
     * Not serialized. It is either set by the converting constructor or filled in by
     * getUserAgentOverride from userAgentOverrideProto.
     */
    public UserAgentOverrideParams userAgentOverride;

    public final String url;
    public final ProtoNativeState nativeState;
    public final int tabId;
    public final ProtoUserAgentParams userAgentOverrideProto;
    public final UUID thumbnailId;
    public final long enterTime;
    public final long syncVersion;
    public final Map yellowSkinParamsProto;
    public final ProtoSearchContext searchContextProto;
    public final String contextAliceUrl;
    public final ProtoNeuroState neuroState;
    public final ProtoContextAliceState contextAliceStateProto;

    /**
     * Not serialized. It holds the API-form yellow skin map. It is empty after deserialization
     * until getYellowSkinParams rebuilds it from yellowSkinParamsProto.
     */
    public Map yellowSkinParams;

    /**
     * Used by ProtoWebTabState$$serializer.deserialize. seen1 has bit (1 << index) set for each
     * element that was read.
     */
    public ProtoWebTabState(
            int seen1,
            String title,
            String url,
            ProtoNativeState nativeState,
            int tabId,
            ProtoUserAgentParams userAgentOverrideProto,
            UUID thumbnailId,
            long enterTime,
            long syncVersion,
            Map yellowSkinParamsProto,
            ProtoSearchContext searchContextProto,
            String contextAliceUrl,
            ProtoNeuroState neuroState,
            ProtoContextAliceState contextAliceStateProto) {

        // 0x1FFF covers bits 0 to 12, one per element. For example, if url (index 1) is missing,
        // seen1 lacks 0x2, the masked value differs from 0x1FFF, and the missing-field exception
        // is raised with the descriptor.
        if (0x1FFF != (seen1 & 0x1FFF)) {
            PluginExceptionsKt.throwMissingFieldException(
                    seen1,
                    0x1FFF,
                    ProtoWebTabState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.title = title;
        this.url = url;
        this.nativeState = nativeState;
        this.tabId = tabId;
        this.userAgentOverrideProto = userAgentOverrideProto;
        this.thumbnailId = thumbnailId;
        this.enterTime = enterTime;
        this.syncVersion = syncVersion;
        this.yellowSkinParamsProto = yellowSkinParamsProto;
        this.searchContextProto = searchContextProto;
        this.contextAliceUrl = contextAliceUrl;
        this.neuroState = neuroState;
        this.contextAliceStateProto = contextAliceStateProto;

        // Both caches start cleared, so the getters convert the Proto fields on demand.
        this.userAgentOverride = null;
        this.yellowSkinParams = MapsKt.emptyMap();
    }

    /**
     * Converts API objects into Proto fields. yellowSkinParams must not be null, since its size
     * and entries are read. A null nativeState, userAgentOverride, searchContext, neuroState or
     * contextAliceState becomes a null Proto field.
     */
    public ProtoWebTabState(
            int tabId,
            long enterTime,
            long syncVersion,
            ContextAliceState contextAliceState,
            NativeState nativeState,
            NeuroState neuroState,
            TabSearchContext searchContext,
            String title,
            String url,
            Map yellowSkinParams,
            UUID thumbnailId,
            UserAgentOverrideParams userAgentOverride) {

        ProtoNativeState nativeStateProto = nativeState != null
                ? NativeStateProto.toProto(nativeState)
                : null;

        ProtoUserAgentParams userAgentParams = userAgentOverride != null
                ? new ProtoUserAgentParams(userAgentOverride.baseType, userAgentOverride.productComponents)
                : null;

        // Keys keep their insertion order. A null params value is kept as a null entry rather than
        // dropped, so the key set matches the input.
        Map yellowSkinParamsProtoMap = new LinkedHashMap(MapsKt.mapCapacity(yellowSkinParams.size()));

        for (Object entryObj : yellowSkinParams.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getKey();
            VersionedYellowSkinParams params = (VersionedYellowSkinParams) entry.getValue();

            ProtoYellowSkinParams paramsProto;
            if (params != null) {
                Companion.getClass();

                VersionedYellowSkinStyle style = params.getYellowSkinStyle();
                // A missing style becomes a null styleProto, while the flags and targetTab are
                // still copied.
                ProtoYellowSkinStyle styleProto = style != null
                        ? new ProtoYellowSkinStyle(
                        style.getStatusBarAndOmniboxBackgroundColor(),
                        style.getOmniboxTextColor(),
                        style.getOmniboxButtonsColor(),
                        style.getOmniboxInputColor(),
                        style.isLightStatusBarTheme(),
                        style.getWebViewBackgroundColor())
                        : null;

                boolean ptrDisabled = params.getPtrDisabled();
                boolean fullscreen = params.getFullscreen();
                boolean collapseBnt = params.getCollapseBntOnFullscreen();
                boolean hideBnt = params.getHideBntOnFullscreen();
                String targetTab = params.getTargetTab();

                paramsProto = new ProtoYellowSkinParams(styleProto, ptrDisabled, fullscreen, collapseBnt, hideBnt, targetTab);
            } else {
                paramsProto = null;
            }

            yellowSkinParamsProtoMap.put(key, paramsProto);
        }

        ProtoSearchContext searchContextValue = searchContext != null
                ? new ProtoSearchContext(searchContext.getPrevQuery(), searchContext.getTimestamp())
                : null;

        ProtoNeuroState neuroStateValue = null;
        if (neuroState != null) {
            // A value that is already a ProtoNeuroState is stored as the same instance. Any other
            // NeuroState is rebuilt from its prompt and editor type.
            ProtoNeuroState existing = neuroState instanceof ProtoNeuroState ? (ProtoNeuroState) neuroState : null;
            neuroStateValue = existing != null
                    ? existing
                    : new ProtoNeuroState(neuroState.getPrompt(), neuroState.getEditorType());
        }

        ProtoContextAliceState contextAliceStateValue = null;
        if (contextAliceState != null) {
            // Same reuse rule as neuroState: a ProtoContextAliceState is kept as is, while
            // anything else is rebuilt from its url and sheet-open flag.
            ProtoContextAliceState existing = contextAliceState instanceof ProtoContextAliceState ? (ProtoContextAliceState) contextAliceState : null;
            contextAliceStateValue = existing != null
                    ? existing
                    : new ProtoContextAliceState(contextAliceState.getUrl(), contextAliceState.isSheetOpen());
        }

        this.title = title;
        this.url = url;
        this.nativeState = nativeStateProto;
        this.tabId = tabId;
        this.userAgentOverrideProto = userAgentParams;
        this.thumbnailId = thumbnailId;
        this.enterTime = enterTime;
        this.syncVersion = syncVersion;
        this.yellowSkinParamsProto = yellowSkinParamsProtoMap;
        this.searchContextProto = searchContextValue;
        // New states store Alice data only in contextAliceStateProto. contextAliceUrl is only
        // non-null when it was read from serialized data.
        this.contextAliceUrl = null;
        this.neuroState = neuroStateValue;
        this.contextAliceStateProto = contextAliceStateValue;

        // Keeping the original objects lets getUserAgentOverride and getYellowSkinParams return
        // them without converting back.
        this.userAgentOverride = userAgentOverride;
        this.yellowSkinParams = yellowSkinParams;
    }

    @Override
    public Object accept(WebTabStateSupportsLazy$Visitor visitor) {
        // Dispatches to the visitor's web-tab branch and returns whatever that branch returns.
        return visitor.visitWeb(this);
    }

    @Override
    public ContextAliceState getContextAliceState() {
        ProtoContextAliceState existing = this.contextAliceStateProto;
        if (existing != null) {
            return existing;
        }

        // Older states only stored the Alice URL
        ProtoContextAliceState.Companion.getClass();
        String url = this.contextAliceUrl;
        // The fallback object is created on every call and is not cached. Its sheet-open flag is
        // always false. For example, contextAliceUrl "u" yields a new state with url "u", and a
        // null URL yields null.
        return url != null ? new ProtoContextAliceState(url, false) : null;
    }

    @Override
    public long getEnterTime() {
        return this.enterTime;
    }

    @Override
    public NativeState getNativeState() {
        return this.nativeState;
    }

    @Override
    public NeuroState getNeuroState() {
        return this.neuroState;
    }

    @Override
    public TabSearchContext getSearchContext() {
        return this.searchContextProto;
    }

    @Override
    public UUID getSyncId() {
        // No sync id is kept in this form, so this getter returns null for every state.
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
    public UUID getThumbnailId() {
        return this.thumbnailId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public UserAgentOverrideParams getUserAgentOverride() {
        // Converts lazily and caches the result. If userAgentOverrideProto is null, the field
        // stays null and the check simply repeats on the next call.
        if (this.userAgentOverride == null) {
            ProtoUserAgentParams proto = this.userAgentOverrideProto;
            this.userAgentOverride = proto != null ? NativeStateProto.toParcelable(proto) : null;
        }

        return this.userAgentOverride;
    }

    @Override
    public Map getYellowSkinParams() {
        Map current = this.yellowSkinParams;
        // Rebuild from the proto map when the state was deserialized
        boolean shouldRebuild = current.isEmpty() && !this.yellowSkinParamsProto.isEmpty();

        // Example: after deserialization yellowSkinParams is empty and the Proto map has 2
        // entries, so the map is rebuilt with 2 entries. If both maps are empty, or the cache
        // already has entries, the current map is returned as is.
        Map existing = shouldRebuild ? null : current;
        if (existing == null) {
            Map protoMap = this.yellowSkinParamsProto;
            Map resultMap = new LinkedHashMap(MapsKt.mapCapacity(protoMap.size()));

            for (Object entryObj : protoMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                ProtoYellowSkinParams protoParams = (ProtoYellowSkinParams) entry.getValue();

                VersionedYellowSkinParams params = null;
                if (protoParams != null) {
                    Companion.getClass();
                    ProtoYellowSkinStyle protoStyle = protoParams.getYellowSkinStyle();

                    VersionedYellowSkinStyle style = protoStyle != null
                            ? new VersionedYellowSkinStyle(
                            protoStyle.getStatusBarAndOmniboxBackgroundColor(),
                            protoStyle.getOmniboxTextColor(),
                            protoStyle.getOmniboxButtonsColor(),
                            protoStyle.getOmniboxInputColor(),
                            protoStyle.isLightStatusBarTheme(),
                            protoStyle.getWebViewBackgroundColor())
                            : null;

                    params = new VersionedYellowSkinParams(
                            style,
                            protoParams.getPtrDisabled(),
                            protoParams.getFullscreen(),
                            protoParams.getCollapseBntOnFullscreen(),
                            protoParams.getHideBntOnFullscreen(),
                            protoParams.getTargetTab());
                }

                // Null Proto values stay as null entries under the same key, which mirrors the
                // converting constructor.
                resultMap.put(key, params);
            }

            // Caches the rebuilt map, so later calls see a non-empty map and return this same
            // instance. An input whose entries are all null still counts as non-empty here.
            this.yellowSkinParams = resultMap;
            existing = resultMap;
        }

        return existing;
    }
}
