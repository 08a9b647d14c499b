/*
 * Search context stored as a protobuf message with the previous query, which may be null, and a
 * timestamp.
 */
package com.yandex.browser.session.tabstates.impl.proto

import com.yandex.browser.session.tabstates.api.params.TabSearchContext

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class ProtoSearchContext(
    @ProtoNumber(1)
    override val prevQuery: String?,
    @ProtoNumber(2)
    override val timestamp: Long,
) : TabSearchContext
