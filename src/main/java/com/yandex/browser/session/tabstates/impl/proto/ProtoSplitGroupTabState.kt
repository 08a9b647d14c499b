/*
 * Holds the saved state of a split-view tab group in a form that kotlinx protobuf can serialize,
 * and exposes it through the SplitViewState and TabGroupTabState getters. Fields 1 to 7 are the
 * serialized form. Two transient caches turn the stored user agent and hierarchy map into platform
 * types the first time they are read.
 */
package com.yandex.browser.session.tabstates.impl.proto

import android.os.Parcelable
import android.util.SparseArray
import com.yandex.browser.session.tabstates.api.SplitViewState
import com.yandex.browser.session.tabstates.api.TabGroupTabState
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.impl.proto.serializers.HierarchyStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.protobuf.ProtoNumber
import org.chromium.content_public.browser.UserAgentOverrideParams

/**
 * The defaults on fields 5 to 7 let data that lacks those numbers still decode.
 */
@Serializable
@SerialName("SplitGroupState")
internal class ProtoSplitGroupTabState(
    @ProtoNumber(1) val urlProto: String,
    @ProtoNumber(2) @Serializable(with = `ProtoNativeState$$serializer`::class) val nativeStateProto: ProtoNativeState?,
    @ProtoNumber(3) val userAgentOverrideProto: ProtoUserAgentParams?,
    @ProtoNumber(4) val visibilityProto: Boolean,
    @ProtoNumber(5) @Serializable(with = HierarchyStateSerializer::class) val hierarchyStateProto: Map<Int, Parcelable> = mapOf(),
    @ProtoNumber(6) val tabletTabGroupProto: Int = 0,
    @ProtoNumber(7) val viewModeProto: Int = 2,
) : SplitViewState, TabGroupTabState, ProtoTabState {

    override fun getUrl(): String = urlProto

    override fun getNativeState(): NativeState? = nativeStateProto

    override fun getVisibility(): Boolean = visibilityProto

    override fun getTabletTabGroup(): Int = tabletTabGroupProto

    override fun getViewMode(): Int = viewModeProto

    /**
     * Transient fields are not serialized, so after decoding they start empty and are filled on
     * demand.
     */
    @Transient
    private var userAgentOverrideCache: UserAgentOverrideParams? = null
    @Transient
    private val hierarchyStateCache = SparseArray<Parcelable>()

    /**
     * Always reports -1 as the tab id.
     */
    override fun getTabId(): Int = -1

    override fun getTitle(): String = urlProto

    /**
     * Builds the proto form from live objects, leaving the hierarchy, tablet group and view mode
     * at their defaults. It also seeds the user agent cache, so the first read needs no
     * conversion.
     */
    constructor(
        state: NativeState?,
        url: String,
        userAgentOverride: UserAgentOverrideParams?,
        visibility: Boolean
    ) : this(
        url,
        state?.toProto(),
        userAgentOverride?.let { ProtoUserAgentParams(it.baseType, it.productComponents) },
        visibility
    ) {
        userAgentOverrideCache = userAgentOverride
    }

    /**
     * The cache is filled only while it is empty. Callers get the cached array itself, so their
     * edits reach later calls but never hierarchyStateProto.
     */
    override fun getHierarchyState(): SparseArray<Parcelable> {
        val cache = hierarchyStateCache
        if (cache.size() == 0) {
            hierarchyStateProto.forEach {
                cache.put(it.key, it.value)
            }
        }
        return cache
    }

    override fun getSplitViewState(): SplitViewState? {
        // This sentinel URL marks a state with no usable split view.
        return if (urlProto == "splitview_invalid_url") {
            null
        } else {
            this
        }
    }

    /**
     * A missing override is never cached, so each call checks the proto again and returns null.
     */
    override fun getUserAgentOverride(): UserAgentOverrideParams? {
        val cached = userAgentOverrideCache
        if (cached != null) {
            return cached
        }
        userAgentOverrideProto?.let {
            userAgentOverrideCache = it.toParcelable()
            return userAgentOverrideCache
        }
        return null
    }
}
