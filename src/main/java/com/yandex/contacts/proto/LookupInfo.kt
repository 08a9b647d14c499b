/*
 * Internal protobuf message pairing a lookup key (tag 1) with an id (tag 2).
 */
package com.yandex.contacts.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal class LookupInfo(
    @ProtoNumber(1)
    val lookupKey: String,
    @ProtoNumber(2)
    val id: Long
)
