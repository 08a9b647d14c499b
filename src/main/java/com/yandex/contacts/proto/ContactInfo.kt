/*
 * Contact fields in a form that kotlinx.serialization can encode as protobuf. Each ProtoNumber
 * fixes a field's wire tag, so renumbering breaks reading data written earlier.
 */
package com.yandex.contacts.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
class ContactInfo(
    @ProtoNumber(1)
    val lookupKey: String,
    @ProtoNumber(2)
    val id: Long,
    @ProtoNumber(3)
    val contactId: Long,
    @ProtoNumber(4)
    val accountType: String,
    @ProtoNumber(5)
    val accountName: String,
    @ProtoNumber(6)
    val displayName: String,
    @ProtoNumber(7)
    val firstName: String? = null,
    @ProtoNumber(8)
    val middleName: String? = null,
    @ProtoNumber(9)
    val secondName: String? = null,
    @ProtoNumber(10)
    val timesContacted: Int,
    @ProtoNumber(11)
    val lastTimeContacted: Long
)
