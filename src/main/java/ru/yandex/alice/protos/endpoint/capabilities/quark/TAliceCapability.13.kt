package ru.yandex.alice.protos.endpoint.capabilities.quark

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
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

// TAliceCapability message with its nested directive messages TStopConversationDirective
// and TUnblockDirective, their wire adapters, equality, hashing and string forms.
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StopConversationDirectiveType)
    @SpeechKitNameOption("stop_conversation_directive")
    class TStopConversationDirective(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TStopConversationDirective, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        /**
         * With no declared fields, equality depends only on the preserved unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStopConversationDirective) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "TStopConversationDirective{}"

        fun copy(unknownFields: ByteString = this.unknownFields): TStopConversationDirective =
            TStopConversationDirective(unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TStopConversationDirective> = object : ProtoAdapter<TStopConversationDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStopConversationDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStopConversationDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TStopConversationDirective): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: TStopConversationDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TStopConversationDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TStopConversationDirective {
                    // The message declares no fields, so every tag read is kept as an unknown
                    // field and written back unchanged.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TStopConversationDirective(unknownFields)
                }

                // Dropping the unknown fields leaves an empty message that equals any other
                // redacted instance.
                override fun redact(value: TStopConversationDirective): TStopConversationDirective {
                    return value.copy(ByteString.EMPTY)
                }
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @DirectiveTypeOption(TCapability.EDirectiveType.AliceUnblockDirectiveType)
    @SpeechKitNameOption("alice_unblock_directive")
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TUnblockDirective(
        @field:WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "name",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String = "",
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TBlocker#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val blocker: TBlocker? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TUnblockDirective, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TUnblockDirective) return false
            return unknownFields == other.unknownFields &&
                    name == other.name &&
                    blocker == other.blocker
        }

        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            // Zero marks "not computed", so a hash that really comes out as 0 is recomputed on
            // every call. The result is still correct.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                // A null blocker hashes to 0 through Kotlin's nullable hashCode.
                result = result * 37 + blocker.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "Name=$name"
            // Blocker is shown only when it is present, while Name is always shown, even when it
            // is empty.
            blocker?.let { result += "Blocker=$it" }
            return result.joinToString(
                prefix = "TUnblockDirective{",
                separator = ", ",
                postfix = "}"
            )
        }

        fun copy(
            name: String = this.name,
            blocker: TBlocker? = this.blocker,
            unknownFields: ByteString = this.unknownFields,
        ): TUnblockDirective = TUnblockDirective(name, blocker, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TUnblockDirective> = object : ProtoAdapter<TUnblockDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TUnblockDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TUnblockDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TUnblockDirective): Int {
                    var size = value.unknownFields.size
                    // An empty name is left out, as proto3 does for default values. The key for
                    // tag 1000 takes two bytes (1000 << 3 | 2 = 8002), so name "ab" adds 2 + 1 + 2
                    // = 5 bytes.
                    if (value.name != "") size += STRING.encodedSizeWithTag(1000, value.name)
                    if (value.blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1, value.blocker)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TUnblockDirective) {
                    // Fields are written in schema order, not tag order, so tag 1000 comes before
                    // tag 1. Readers accept either order, but encodedSize must use the same
                    // skip-if-default conditions or the length prefix will be wrong.
                    if (value.name != "") STRING.encodeWithTag(writer, 1000, value.name)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so fields go in backwards:
                // unknown fields, then blocker, then name. The finished bytes match the forward
                // encoder (name, blocker, unknown fields), so both writers must keep mirrored
                // orders.
                override fun encode(writer: ReverseProtoWriter, value: TUnblockDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    if (value.name != "") STRING.encodeWithTag(writer, 1000, value.name)
                }

                override fun decode(reader: ProtoReader): TUnblockDirective {
                    var name: String = ""
                    var blocker: TBlocker? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag repeats, the last value replaces the earlier one. A
                            // repeated blocker is not merged either; only the last one is kept.
                            1000 -> name = STRING.decode(reader)
                            1 -> blocker = TBlocker.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TUnblockDirective(
                        name = name,
                        blocker = blocker,
                        unknownFields = unknownFields
                    )
                }

                // Unknown fields are dropped and blocker is redacted in turn. Name is kept as it
                // is.
                override fun redact(value: TUnblockDirective): TUnblockDirective {
                    return value.copy(
                        blocker = value.blocker?.let { TBlocker.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * This always throws, so instances are changed through the constructor or copy, never through
     * a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceCapability::class,
            "type.googleapis.com/NAlice.TAliceCapability",
            Syntax.PROTO_3,
            null,
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            override fun encodedSize(value: TAliceCapability): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TAliceCapability {
                // TAliceCapability declares no fields, so the whole payload goes into
                // unknownFields. Re-encoding gives the same bytes, and encodedSize is just their
                // length.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            // Every redacted value is an empty message, because unknown fields are all it holds.
            override fun redact(value: TAliceCapability): TAliceCapability {
                return TAliceCapability(
                    unknownFields = ByteString.EMPTY,
                )
            }
        }
    }
}
