/*
 * Models a message with one optional string, Alice, under tag 1, together with the Wire
 * ProtoAdapter that serialises it. Unlike TFileDescription, TFilesInput and TImageInputData, its
 * adapter declares proto3 syntax and a different source .proto file. The data paths are the same:
 * encode writes Alice and then the preserved unknown bytes, and decode fills Alice and keeps any
 * other tags.
 */
package ru.yandex.alice.megamind.protos.common.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class THashPuids(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "alice"
    )
    val Alice: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<THashPuids, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, because no builder exists for this message.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(alice = x) replaces only Alice and keeps
     * the unknown bytes.
     */
    fun copy(alice: kotlin.String? = this.Alice, unknownFields: ByteString = this.unknownFields): THashPuids =
        THashPuids(alice, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is THashPuids) return false
        return unknownFields == other.unknownFields && Alice == other.Alice
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the base class once it is non-zero. It is computed as
        // unknownFields hash * 37 plus the Alice hash, with 0 used when Alice is null.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Alice?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // Alice appears only when it is non-null, so an empty message prints as THashPuids{}.
        Alice?.let { add("""Alice=$it""") }
    }.joinToString(prefix = "THashPuids{", separator = ", ", postfix = "}")

    companion object {
        // @JvmField exposes ADAPTER as a static field, so Java code can read THashPuids.ADAPTER
        // without going through Companion.
        @JvmField
        val ADAPTER: ProtoAdapter<THashPuids> = object : ProtoAdapter<THashPuids>(
            FieldEncoding.LENGTH_DELIMITED,
            THashPuids::class,
            "type.googleapis.com/NAlice.THashPuids",
            Syntax.PROTO_3,
            null,
            "alice/megamind/protos/common/hash_puids.proto"
        ) {
            override fun encodedSize(value: THashPuids): kotlin.Int {
                var size = value.unknownFields.size
                // A null Alice contributes no bytes, matching encode, which then writes no tag 1.
                size += STRING.encodedSizeWithTag(1, value.Alice)
                return size
            }

            override fun encode(writer: ProtoWriter, value: THashPuids) {
                STRING.encodeWithTag(writer, 1, value.Alice)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: THashPuids) {
                // The order is reversed because this writer prepends, so the output still has tag
                // 1 before the unknown bytes.
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 1, value.Alice)
            }

            override fun decode(reader: ProtoReader): THashPuids {
                var alice: kotlin.String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last value read replaces earlier ones; every other
                        // tag is stored in unknownFields.
                        1 -> alice = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return THashPuids(
                    Alice = alice,
                    unknownFields = unknownFields
                )
            }

            // Alice is kept as it is, and only the unknown bytes are removed.
            override fun redact(value: THashPuids): THashPuids = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
