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
 * Field numbers identify values in stored bytes, so keep them fixed; fields 5–7 fall back to their
 * defaults when absent.
 */
@Serializable
@SerialName("SplitGroupState")
internal class ProtoSplitGroupTabState(
    @ProtoNumber(1) override val url: String,
    @ProtoNumber(2) override val nativeState: ProtoNativeState?,
    @ProtoNumber(3) val userAgentOverrideProto: ProtoUserAgentParams?,
    @ProtoNumber(4) override val visibility: Boolean,
    @ProtoNumber(5) @Serializable(with = HierarchyStateSerializer::class) val hierarchyStateProto: Map<Int, Parcelable> = mapOf(),
    @ProtoNumber(6) override val tabletTabGroup: Int = 0,
    @ProtoNumber(7) override val viewMode: Int = 2,
) : SplitViewState, TabGroupTabState, ProtoTabState {

    /**
     * Transient caches are not serialized; they are rebuilt from the proto fields on first access
     * after decoding.
     */
    @Transient
    private var userAgentOverrideCache: UserAgentOverrideParams? = null
    @Transient
    private val hierarchyStateCache = SparseArray<Parcelable>()

    override val tabId: Int
        get() = -1
    override val title: String
        get() = url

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
        // Seeds the cache so the getter returns this same instance instead of converting the proto
        // form.
        userAgentOverrideCache = userAgentOverride
    }

    override val hierarchyState: SparseArray<Parcelable>
        get() {
            val cache = hierarchyStateCache
            // Filled only while empty; every call returns this same array instance.
            if (cache.size() == 0) {
                hierarchyStateProto.forEach {
                    cache.put(it.key, it.value)
                }
            }
            return cache
        }

    override val splitViewState: SplitViewState?
        get() {
            // This sentinel URL marks an invalid split view, reported as null.
            return if (url == "splitview_invalid_url") {
                null
            } else {
                this
            }
        }

    override val userAgentOverride: UserAgentOverrideParams?
        get() {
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
