/*
 * Defines an immutable protobuf message for a subtask with an optional id, a text and a done flag,
 * plus the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Text and Done follow
 * proto3 implicit presence: their identity values, the empty string and false, are never written.
 * When those tags are absent, decode restores the same defaults. The size, forward encode and
 * reverse encode all apply the same skips, which keeps the length prefix consistent with the
 * bytes. Unknown fields survive a decode and re-encode, except after redact.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import NYT.notes.DefaultFieldFlagsOption
import NYT.notes.EWrapperFieldFlag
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
class TSubtask(
    @field:WireField(schemaIndex = 0, tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "subtask_id")
    val SubtaskId: String? = null,
    @field:WireField(schemaIndex = 1, tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "text")
    val Text: String = "",
    @field:WireField(schemaIndex = 2, tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "done")
    val Done: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSubtask, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws. The ERROR deprecation level turns any call into a build error, so use copy to
     * change fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(Done = true) keeps the id, the text
     * and the unknown fields unchanged.
     */
    fun copy(
        SubtaskId: String? = this.SubtaskId,
        Text: String = this.Text,
        Done: Boolean = this.Done,
        unknownFields: ByteString = this.unknownFields,
    ): TSubtask = TSubtask(SubtaskId, Text, Done, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSubtask) return false
        // Unknown fields are compared too. A decoded subtask that carried extra tags differs from
        // one built from the same three values.
        if (unknownFields != other.unknownFields) return false
        if (SubtaskId != other.SubtaskId) return false
        if (Text != other.Text) return false
        if (Done != other.Done) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash is computed lazily and stored in Message's field. A result of exactly 0
        // is simply recomputed on later calls.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (SubtaskId?.hashCode() ?: 0)
            result = result * 37 + Text.hashCode()
            result = result * 37 + Done.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        SubtaskId?.let { result += """SubtaskId="$it"""" }
        // Unlike SubtaskId, Text and Done are printed even at their defaults. TSubtask() gives
        // TSubtask{Text="", Done=false}.
        result += """Text="$Text""""
        result += """Done=$Done"""
        return result.joinToString(prefix = "TSubtask{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TSubtask> = object : ProtoAdapter<TSubtask>(
            FieldEncoding.LENGTH_DELIMITED,
            TSubtask::class,
            "type.googleapis.com/NAlice.NNotes.NApi.TSubtask",
            Syntax.PROTO_3,
            null,
            "notes.proto"
        ) {
            // Text and Done are counted only when they differ from their defaults, mirroring
            // encode. A subtask with only Done = true costs 2 bytes: one key byte for tag 3 and
            // one value byte.
            override fun encodedSize(value: TSubtask): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.SubtaskId) +
                    (if (value.Text != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text) else 0) +
                    (if (value.Done != false) ProtoAdapter.BOOL.encodedSizeWithTag(3, value.Done) else 0)

            override fun encode(writer: ProtoWriter, value: TSubtask) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SubtaskId)
                // Skipping the default means a receiver cannot tell an empty Text from an absent
                // one, since both decode to the empty string.
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
                if (value.Done != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Done)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so unknown fields go first and tags run from
            // 3 down to 1 to match the forward layout.
            override fun encode(writer: ReverseProtoWriter, value: TSubtask) {
                writer.writeBytes(value.unknownFields)
                if (value.Done != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Done)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SubtaskId)
            }

            override fun decode(reader: ProtoReader): TSubtask {
                var SubtaskId: String? = null
                // These defaults equal the values encode omits, so a missing tag decodes to
                // exactly what was sent.
                var Text: String = ""
                var Done: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> SubtaskId = ProtoAdapter.STRING.decode(reader)
                        2 -> Text = ProtoAdapter.STRING.decode(reader)
                        3 -> Done = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TSubtask(
                    SubtaskId = SubtaskId,
                    Text = Text,
                    Done = Done,
                    unknownFields = unknownFields
                )
            }

            // Strips only unknown fields. The id, text and done flag pass through, since none is
            // marked as redacted.
            override fun redact(value: TSubtask): TSubtask = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
