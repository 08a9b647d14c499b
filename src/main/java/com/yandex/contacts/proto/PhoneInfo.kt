/*
 * Describes one phone entry as a protobuf message.
 */
package com.yandex.contacts.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The wire format uses the ProtoNumber tags, not the property names, so renumbering a field breaks
 * compatibility.
 */
@Serializable
class PhoneInfo(
    @ProtoNumber(1)
    val lookupKey: String,
    @ProtoNumber(2)
    val id: Long,
    @ProtoNumber(3)
    val phone: String,
    @ProtoNumber(4)
    val type: String,
    @ProtoNumber(5)
    val accountType: String,
)
