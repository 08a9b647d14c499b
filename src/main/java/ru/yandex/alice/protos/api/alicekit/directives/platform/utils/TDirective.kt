/*
 * Represents a directive with its type, name, ignore-answer flag, JSON-style Payload and raw
 * BinaryPayload as an immutable proto3 message, converted to and from bytes by the companion
 * ADAPTER. Each field has a default ("", false, null or an empty ByteString) that is never
 * written, and encodedSize, both encode methods and decode must keep the same defaults. Tags the
 * adapter does not declare, tag 3 among them, are stored in unknownFields and written back after
 * tag 6. With @JvmOverloads, Java code can call the constructor with only its leading arguments.
 */
package ru.yandex.alice.protos.api.alicekit.directives.platform.utils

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

/**
 * A directive that a card, suggest or response carries: its type ("client_action"...), its name,
 * whether the answer is ignored, and its payload as a JSON struct or as raw bytes. Only the fields
 * that the app reads or sets are declared; other tags stay in unknownFields.
 */
public class TDirective @JvmOverloads constructor(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "type", schemaIndex = 0)
    @JvmField public val Type: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "name", schemaIndex = 1)
    @JvmField public val Name: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "ignoreAnswer", schemaIndex = 2)
    @JvmField public val IgnoreAnswer: Boolean = false,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", label = WireField.Label.OMIT_IDENTITY, jsonName = "payload", schemaIndex = 3)
    @JvmField public val Payload: Map<String, *>? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "binaryPayload", schemaIndex = 4)
    @JvmField public val BinaryPayload: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TDirective, Nothing>(ADAPTER, unknownFields) {

    /**
     * newBuilder is not a way to make a changed copy: it always throws AssertionError, so use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * The result shares the same Payload map and BinaryPayload objects with this directive, and
     * any unrecognized bytes are kept unless unknownFields is passed.
     */
    public fun copy(
        Type: String = this.Type,
        Name: String = this.Name,
        IgnoreAnswer: Boolean = this.IgnoreAnswer,
        Payload: Map<String, *>? = this.Payload,
        BinaryPayload: ByteString = this.BinaryPayload,
        unknownFields: ByteString = this.unknownFields,
    ): TDirective = TDirective(Type, Name, IgnoreAnswer, Payload, BinaryPayload, unknownFields)

    /**
     * unknownFields take part in equality, and Payload uses Map equality, which means null and an
     * empty map count as different payloads.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDirective) return false
        return unknownFields == other.unknownFields && Type == other.Type && Name == other.Name &&
            IgnoreAnswer == other.IgnoreAnswer && Payload == other.Payload && BinaryPayload == other.BinaryPayload
    }

    /**
     * The hash folds each field in with a factor of 37, and a null Payload counts as 0. The result
     * is cached in super.hashCode, where 0 stands for "not computed yet".
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Type.hashCode()
            result = result * 37 + Name.hashCode()
            result = result * 37 + IgnoreAnswer.hashCode()
            result = result * 37 + (Payload?.hashCode() ?: 0)
            result = result * 37 + BinaryPayload.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * sanitize is applied to the two strings only. A null Payload is left out of the text, while
     * BinaryPayload is printed even when it is empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Type=${sanitize(Type)}"""
        result += """Name=${sanitize(Name)}"""
        result += """IgnoreAnswer=$IgnoreAnswer"""
        if (Payload != null) result += """Payload=$Payload"""
        result += """BinaryPayload=$BinaryPayload"""
        return result.joinToString(prefix = "TDirective{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TDirective> = object : ProtoAdapter<TDirective>(
            FieldEncoding.LENGTH_DELIMITED,
            TDirective::class,
            "type.googleapis.com/NAlice.NAliceApi.TDirective",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/directives/directive.proto"
        ) {
            override fun encodedSize(value: TDirective): Int {
                var size = value.unknownFields.size
                // Worked size: a Name of 5 ASCII bytes costs one tag byte, one length byte and 5
                // bytes, 7 in all. An empty string adds nothing.
                if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
                if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Name)
                // Setting IgnoreAnswer to true adds 2 bytes, one for the tag and one for the
                // varint value.
                if (value.IgnoreAnswer) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.IgnoreAnswer)
                // Because only null is skipped, a non-null empty map is encoded as tag 5 with
                // length 0. Decoding therefore sees tag 5 and does not leave Payload at its null
                // default.
                if (value.Payload != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(5, value.Payload)
                if (value.BinaryPayload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.BinaryPayload)
                return size
            }

            // The output order is tags 1, 2, 4, 5, 6 and then the unknown bytes. The skip
            // conditions here must stay the same as in encodedSize, or enclosing length prefixes
            // will not match.
            override fun encode(writer: ProtoWriter, value: TDirective) {
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
                if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                if (value.IgnoreAnswer) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IgnoreAnswer)
                if (value.Payload != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 5, value.Payload)
                if (value.BinaryPayload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.BinaryPayload)
                writer.writeBytes(value.unknownFields)
            }

            // Writing happens from the end of the buffer, so tag 6 is emitted first and tag 1
            // last, which gives the same final byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: TDirective) {
                writer.writeBytes(value.unknownFields)
                if (value.BinaryPayload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.BinaryPayload)
                if (value.Payload != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 5, value.Payload)
                if (value.IgnoreAnswer) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IgnoreAnswer)
                if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
            }

            // Each local starts at the value that encode leaves out, so an absent field comes back
            // equal to what was sent.
            override fun decode(reader: ProtoReader): TDirective {
                var Type = ""
                var Name = ""
                var IgnoreAnswer = false
                var Payload: Map<String, *>? = null
                var BinaryPayload: ByteString = ByteString.EMPTY
                // Undeclared tags such as 3 are consumed by readUnknownField into the returned
                // bytes. Their original position is lost, because encode appends them after tag 6.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Type = ProtoAdapter.STRING.decode(reader)
                        2 -> Name = ProtoAdapter.STRING.decode(reader)
                        4 -> IgnoreAnswer = ProtoAdapter.BOOL.decode(reader)
                        // If tag 5 arrives twice, the second struct replaces the first rather than
                        // being merged with it. Every other declared tag behaves the same way,
                        // with the last value winning.
                        5 -> Payload = ProtoAdapter.STRUCT_MAP.decode(reader)
                        6 -> BinaryPayload = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TDirective(Type, Name, IgnoreAnswer, Payload, BinaryPayload, unknownFields)
            }

            // A present Payload is passed through the struct adapter's redact, and a null Payload
            // is left null. Every other declared field is kept unchanged, and only unknownFields
            // are emptied.
            override fun redact(value: TDirective): TDirective = value.copy(
                Payload = value.Payload?.let(ProtoAdapter.STRUCT_MAP::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A constant version number for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
