/*
 * Stores a user agent override as a base type and a list of product components under protobuf
 * field numbers.
 */
package com.yandex.browser.session.tabstates.impl.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class ProtoUserAgentParams(
    @ProtoNumber(1) val baseType: Int,
    @ProtoNumber(2) val productComponents: List<String>,
)
