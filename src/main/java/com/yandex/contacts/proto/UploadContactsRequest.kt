/*
 * Bundles one upload as a protobuf message: updated and removed contacts, updated and removed
 * phones, and an old and a new sync key.
 */
package com.yandex.contacts.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The four lists default to empty when absent, but both sync keys have no default and must be
 * supplied.
 */
@Serializable
class UploadContactsRequest(
    @ProtoNumber(1)
    val updatedContacts: List<ContactInfo> = emptyList(),
    @ProtoNumber(2)
    val removedContacts: List<Long> = emptyList(),
    @ProtoNumber(3)
    val updatedPhones: List<PhoneInfo> = emptyList(),
    @ProtoNumber(4)
    val removedPhones: List<Long> = emptyList(),
    @ProtoNumber(5)
    val oldSyncKey: Long,
    @ProtoNumber(6)
    val newSyncKey: Long,
)
