/*
 * Defines an immutable protobuf message that carries a dialog identifier string and an ordered
 * list of opaque byte blobs, plus any unrecognised wire fields. The companion ADAPTER does all the
 * binary work: it sizes, encodes (forward and reverse) and decodes instances, and the constructor
 * and copy are the only ways to build one. Because the schema is proto3 with OMIT_IDENTITY, an
 * empty dialog_id is never written and decodes back as "". Unknown tags read during decoding are
 * kept in unknownFields and written out again on encode, so they survive a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OpenDialogAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dialogId",
    )
    public val dialog_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
        jsonName = "directiveBlobs",
    )
    public val directive_blobs: List<ByteString> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpenDialogAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so new instances must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenDialogAction) return false
        // Preserved unknown bytes count toward equality, so two messages with the same known
        // fields but different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (dialog_id != other.dialog_id) return false
        if (directive_blobs != other.directive_blobs) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is simply recomputed on each call, giving the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dialog_id.hashCode()
            result = result * 37 + directive_blobs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // dialog_id is always printed (passed through sanitize), even when empty, while
        // directive_blobs appears only when non-empty.
        result += """dialog_id=${sanitize(dialog_id)}"""
        if (directive_blobs.isNotEmpty()) result += """directive_blobs=$directive_blobs"""
        return result.joinToString(prefix = "OpenDialogAction{", separator = ", ", postfix = "}")
    }

    public fun copy(
        dialog_id: String = this.dialog_id,
        directive_blobs: List<ByteString> = this.directive_blobs,
        unknownFields: ByteString = this.unknownFields,
    ): OpenDialogAction = OpenDialogAction(dialog_id, directive_blobs, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OpenDialogAction> = object : ProtoAdapter<OpenDialogAction>(
            FieldEncoding.LENGTH_DELIMITED,
            OpenDialogAction::class,
            "type.googleapis.com/quark.core.proto.OpenDialogAction",
            Syntax.PROTO_3,
            null,
            "actions.proto"
        ) {
            override fun encodedSize(value: OpenDialogAction): Int {
                var size = value.unknownFields.size
                // The empty string is the proto3 default and adds no bytes; for "ab" this adds 1
                // tag byte, 1 length byte and 2 data bytes, 4 in all.
                if (value.dialog_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.dialog_id)
                // Each blob is sized with its own tag and length prefix, so an empty list adds 0.
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(2, value.directive_blobs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OpenDialogAction) {
                if (value.dialog_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dialog_id)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.directive_blobs)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode, which makes the final bytes come out in the same order.
            override fun encode(writer: ReverseProtoWriter, value: OpenDialogAction) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.directive_blobs)
                if (value.dialog_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dialog_id)
            }

            override fun decode(reader: ProtoReader): OpenDialogAction {
                var dialog_id: String = ""
                val directive_blobs = mutableListOf<ByteString>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites the previous
                        // one, so the last value wins.
                        1 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                        // Each tag 2 occurrence appends one blob, keeping wire order, so repeated
                        // blobs are collected rather than replaced.
                        2 -> directive_blobs.add(ProtoAdapter.BYTES.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OpenDialogAction(
                    dialog_id = dialog_id,
                    directive_blobs = directive_blobs,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; dialog_id and the blobs are kept, since neither field
            // is marked redacted.
            override fun redact(value: OpenDialogAction): OpenDialogAction = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
