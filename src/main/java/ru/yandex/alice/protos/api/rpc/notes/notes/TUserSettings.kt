/*
 * Holds one proto3 boolean user setting and converts it to and from the wire format through the
 * companion ADAPTER. Encoding writes the flag only when it is true, then appends any unknown
 * fields kept from an earlier decode, so they survive a decode-encode round trip. Decoding starts
 * from false, reads each tag, and rebuilds an immutable instance. Changed values come from copy,
 * because newBuilder always throws.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TUserSettings(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "send_mobile_notifications", schemaIndex = 0)
    val SendMobileNotifications: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TUserSettings, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so callers must build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TUserSettings) return false
        // Unknown fields count toward equality, so two messages with the same flag but different
        // unknown bytes are not equal.
        return unknownFields == other.unknownFields
            && SendMobileNotifications == other.SendMobileNotifications
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in hashCode, with 0 meaning not yet computed; a
        // real result of 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + SendMobileNotifications.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "SendMobileNotifications=$SendMobileNotifications"
        return result.joinToString(prefix = "TUserSettings{", separator = ", ", postfix = "}")
    }

    fun copy(
        SendMobileNotifications: Boolean = this.SendMobileNotifications,
        unknownFields: ByteString = this.unknownFields
    ) = TUserSettings(SendMobileNotifications, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TUserSettings> = object : ProtoAdapter<TUserSettings>(
            FieldEncoding.LENGTH_DELIMITED, 
            TUserSettings::class, 
            "type.googleapis.com/NAlice.NNotes.NApi.TUserSettings", 
            Syntax.PROTO_3, 
            null, 
            "notes.proto"
        ) {
            override fun encodedSize(value: TUserSettings): Int {
                var size = value.unknownFields.size
                // Under proto3 identity omission false is never written, so a default message with
                // no unknown fields has size 0.
                if (value.SendMobileNotifications != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.SendMobileNotifications)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TUserSettings) {
                if (value.SendMobileNotifications != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.SendMobileNotifications)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer back to front, so unknown fields go first here
            // to end up after tag 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TUserSettings) {
                writer.writeBytes(value.unknownFields)
                if (value.SendMobileNotifications != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.SendMobileNotifications)
            }

            override fun decode(reader: ProtoReader): TUserSettings {
                // A missing tag 1 leaves the flag false; if tag 1 appears more than once, the last
                // value wins.
                var SendMobileNotifications = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> SendMobileNotifications = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TUserSettings(
                    SendMobileNotifications = SendMobileNotifications,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown fields and keeps the flag.
            override fun redact(value: TUserSettings): TUserSettings = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
