/*
 * A protobuf message carrying a single status string under tag 1.
 */
package com.yandex.contacts.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
class UploadContactsResponse(
    @ProtoNumber(1)
    val status: String,
)
