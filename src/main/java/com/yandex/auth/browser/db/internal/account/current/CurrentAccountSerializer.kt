package com.yandex.auth.browser.db.internal.account.current

import android.util.Base64
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

/** Writes the current account as protobuf bytes in Base64 text, as its ProtoNumbers lay them out. */
@OptIn(ExperimentalSerializationApi::class)
class CurrentAccountSerializer {
    fun encode(account: CurrentAccountSerializable): String =
        Base64.encodeToString(ProtoBuf.encodeToByteArray(CurrentAccountSerializable.serializer(), account), Base64.NO_WRAP)

    fun decode(value: String): CurrentAccountSerializable =
        ProtoBuf.decodeFromByteArray(CurrentAccountSerializable.serializer(), Base64.decode(value, Base64.NO_WRAP))
}
