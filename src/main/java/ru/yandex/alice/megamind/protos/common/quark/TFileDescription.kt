/*
 * Models a message with one optional string, Guid, stored under protobuf tag 1, and holds the Wire
 * ProtoAdapter that turns it into bytes and back. Instances are immutable and changed only through
 * copy. Tags that decode does not recognise are kept in unknownFields, and both encode paths write
 * them back, so those bytes pass through unchanged.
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
class TFileDescription(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "guid"
    )
    val Guid: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TFileDescription, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so calling newBuilder always throws AssertionError; build values
     * with the constructor or copy.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(guid: kotlin.String? = this.Guid, unknownFields: ByteString = this.unknownFields): TFileDescription =
        TFileDescription(guid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFileDescription) return false
        // unknownFields counts toward equality, so two messages with the same Guid but different
        // preserved bytes are not equal.
        return unknownFields == other.unknownFields && Guid == other.Guid
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base class caches the hash, and 0 means it has not been computed yet. The value is u
        // * 37 + g, with a null Guid counted as 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Guid?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so a message with no Guid prints as TFileDescription{}, and one
     * whose Guid is "a" prints as TFileDescription{Guid=a}.
     */
    override fun toString(): String = buildList {
        Guid?.let { add("""Guid=$it""") }
    }.joinToString(prefix = "TFileDescription{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TFileDescription> = object : ProtoAdapter<TFileDescription>(
            FieldEncoding.LENGTH_DELIMITED,
            TFileDescription::class,
            "type.googleapis.com/NAlice.TFileDescription",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            override fun encodedSize(value: TFileDescription): kotlin.Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.Guid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TFileDescription) {
                STRING.encodeWithTag(writer, 1, value.Guid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps are reversed here to
            // give the same layout as the forward encode: tag 1 first, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: TFileDescription) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 1, value.Guid)
            }

            override fun decode(reader: ProtoReader): TFileDescription {
                var guid: kotlin.String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites guid each time, so the last value wins. Any
                        // other tag is collected by forEachTag into unknownFields.
                        1 -> guid = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TFileDescription(
                    Guid = guid,
                    unknownFields = unknownFields
                )
            }

            // Guid is kept as it is; only the preserved unknown bytes are dropped.
            override fun redact(value: TFileDescription): TFileDescription = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
