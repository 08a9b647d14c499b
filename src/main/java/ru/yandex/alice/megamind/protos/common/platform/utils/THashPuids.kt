/*
 * Holds one optional string, Alice, as an immutable message, with protobuf encoding and decoding
 * through its companion ADAPTER. The adapter is declared with PROTO_3 syntax, but the encode paths
 * here decide presence only by null: a non-null Alice, even an empty string, is written under tag
 * 1, and a null one is skipped. Unknown tags read on decode are carried in unknownFields and
 * written back on encode, and redact drops them while keeping Alice.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class THashPuids(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "alice",
        schemaIndex = 0
    )
    val Alice: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<THashPuids, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; copy is the way to derive a changed value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(alice: String? = this.Alice, unknownFields: ByteString = this.unknownFields):
            THashPuids = THashPuids(alice, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is THashPuids) return false
        // unknownFields are compared before Alice, so two messages with equal Alice but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (Alice != other.Alice) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cached hash as unset in the base class field, so a computed hash of 0 is
        // simply recomputed on the next call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Alice?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize is applied to the string before it goes into the text; a null Alice gives
        // "THashPuids{}".
        if (Alice != null) result += """Alice=${sanitize(Alice)}"""
        return result.joinToString(prefix = "THashPuids{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<THashPuids> = object : ProtoAdapter<THashPuids>(
            FieldEncoding.LENGTH_DELIMITED,
            THashPuids::class,
            "type.googleapis.com/NAlice.THashPuids",
            Syntax.PROTO_3,
            null,
            "alice/megamind/protos/common/hash_puids.proto"
        ) {
            override fun encodedSize(`value`: THashPuids): Int {
                var size = value.unknownFields.size
                // A null Alice contributes 0 bytes; an empty one still costs a tag byte and a zero
                // length byte, 2 in all.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Alice)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: THashPuids) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Alice)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: THashPuids) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Alice)
            }

            override fun decode(reader: ProtoReader): THashPuids {
                var Alice: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value, so the last one read is
                        // kept.
                        1 -> Alice = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return THashPuids(
                    Alice = Alice,
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: THashPuids): THashPuids = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
