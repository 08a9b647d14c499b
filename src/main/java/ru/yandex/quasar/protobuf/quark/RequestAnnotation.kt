/*
 * Defines a proto2 message whose only known field is an optional nested BaseAnnotation at tag 1,
 * with null meaning the field is absent. The companion ADAPTER delegates sizing, encoding,
 * decoding and redaction of that field to BaseAnnotation.ADAPTER and carries unrecognised tags
 * through unknownFields. Instances are immutable and are built only through the constructor or
 * copy.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RequestAnnotation(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.quasar.protobuf.quark.BaseAnnotation#ADAPTER",
        schemaIndex = 0,
    )
    public val base: BaseAnnotation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestAnnotation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestAnnotation) return false
        if (unknownFields != other.unknownFields) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null base contributes 0 to the hash, so an absent annotation and an empty
            // unknownFields still give a stable cached value.
            result = result * 37 + (base?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With base null, the output is just "RequestAnnotation{}".
        if (base != null) result += """base=$base"""
        return result.joinToString(prefix = "RequestAnnotation{", separator = ", ", postfix = "}")
    }

    public fun copy(base: BaseAnnotation? = this.base, unknownFields: ByteString = this.unknownFields):
            RequestAnnotation = RequestAnnotation(base, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestAnnotation> = object : ProtoAdapter<RequestAnnotation>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestAnnotation::class,
            "type.googleapis.com/quark.core.proto.RequestAnnotation",
            Syntax.PROTO_2,
            null,
            "request_annotation.proto"
        ) {
            override fun encodedSize(value: RequestAnnotation): Int {
                var size = value.unknownFields.size
                // Wire's encodedSizeWithTag returns 0 for a null value, so an absent base adds no
                // bytes and no null check is needed here.
                size += BaseAnnotation.ADAPTER.encodedSizeWithTag(1, value.base)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RequestAnnotation) {
                // When base is null, encodeWithTag writes nothing, leaving only the unknown fields
                // on the wire.
                BaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.base)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first because the reverse writer prepends, which leaves
            // tag 1 ahead of them in the output, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RequestAnnotation) {
                writer.writeBytes(value.unknownFields)
                BaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.base)
            }

            override fun decode(reader: ProtoReader): RequestAnnotation {
                var base: BaseAnnotation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces the earlier decoded annotation rather than
                        // merging with it.
                        1 -> base = BaseAnnotation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestAnnotation(
                    base = base,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested annotation through its own adapter, so any
            // redacted fields inside BaseAnnotation are cleared as well; a null base stays null.
            override fun redact(value: RequestAnnotation): RequestAnnotation = value.copy(
                base = value.base?.let(BaseAnnotation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
