package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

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
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("stop_conversation_directive")
    @DirectiveTypeOption(TCapability.EDirectiveType.StopConversationDirectiveType)
    public class TStopConversationDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceCapability.TStopConversationDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws. Build new values with the constructor or copy instead.
         */
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStopConversationDirective) return false
            // Only unknown fields can differ between two instances of this fieldless message.
            return unknownFields == other.unknownFields
        }

        public override fun hashCode(): Int = unknownFields.hashCode()

        public override fun toString(): String = "TStopConversationDirective{}"

        public fun copy(unknownFields: ByteString = this.unknownFields):
                TStopConversationDirective = TStopConversationDirective(unknownFields = unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TStopConversationDirective> = object :
                    ProtoAdapter<TStopConversationDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TStopConversationDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TStopConversationDirective", 
                Syntax.PROTO_3, 
                null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // With no declared fields, the size is just the retained unknown bytes. For
                // example, 5 unknown bytes give a size of 5.
                public override fun encodedSize(`value`: TStopConversationDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: TStopConversationDirective):
                        Unit {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`:
                        TStopConversationDirective): Unit {
                    writer.writeBytes(value.unknownFields)
                }

                // This message declares no fields, so every tag read is preserved as an unknown
                // field. An empty payload decodes to an instance with ByteString.EMPTY.
                public override fun decode(reader: ProtoReader): TStopConversationDirective {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TStopConversationDirective(
                        unknownFields = unknownFields
                    )
                }

                // Dropping the unknown fields leaves an instance equal to an empty directive.
                public override fun redact(`value`: TStopConversationDirective):
                        TStopConversationDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("alice_unblock_directive")
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceUnblockDirectiveType)
    public class TUnblockDirective(
        name: String = "",
        blocker: TAliceCapability.TBlocker? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceCapability.TUnblockDirective, Nothing>(ADAPTER, unknownFields) {
        @WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "name",
            schemaIndex = 0
        )
        public val Name: String = name

        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val Blocker: TAliceCapability.TBlocker? = blocker

        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TUnblockDirective) return false
            // Unknown fields take part in equality, so two directives with the same Name and
            // Blocker but different unrecognised bytes are not equal.
            return unknownFields == other.unknownFields && Name == other.Name && Blocker == other.Blocker
        }

        public override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not yet computed
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Name.hashCode()
                result = result * 37 + (Blocker?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Name=${sanitize(Name)}"""
            // Name is always printed, even when empty. Blocker appears only when present.
            if (Blocker != null) result += """Blocker=$Blocker"""
            return result.joinToString(prefix = "TUnblockDirective{", separator = ", ", postfix = "}")
        }

        /**
         * Each argument defaults to the current value, so copy(name = "x") changes only Name and
         * keeps Blocker and unknown fields.
         */
        public fun copy(
            name: String = this.Name,
            blocker: TAliceCapability.TBlocker? = this.Blocker,
            unknownFields: ByteString = this.unknownFields
        ): TUnblockDirective = TUnblockDirective(name, blocker, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TUnblockDirective> = object :
                    ProtoAdapter<TUnblockDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TUnblockDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TUnblockDirective", 
                Syntax.PROTO_3, 
                null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                public override fun encodedSize(`value`: TUnblockDirective): Int {
                    var size = value.unknownFields.size
                    // Must skip exactly the same values as encode, or the length prefix written
                    // for this message will disagree with its bytes.
                    if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000,
                            value.Name)
                    if (value.Blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1,
                            value.Blocker)
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: TUnblockDirective): Unit {
                    // Name is written before Blocker even though its tag (1000) is higher than
                    // Blocker's (1). Output order follows declaration order, not tag number. Both
                    // fields are skipped at their identity values ("" and null), matching
                    // encodedSize.
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
                    if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1,
                            value.Blocker)
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`:
                        TUnblockDirective): Unit {
                    // The reverse writer emits bytes back to front, so fields go in opposite
                    // order: unknown fields, then Blocker, then Name. This yields the same byte
                    // layout as the forward encode: Name, Blocker, then unknown fields.
                    writer.writeBytes(value.unknownFields)
                    if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1,
                            value.Blocker)
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
                }

                public override fun decode(reader: ProtoReader): TUnblockDirective {
                    // These defaults stand for absent fields. An encoded empty Name or null
                    // Blocker decodes to the same value as one that was never sent.
                    var Name: String = ""
                    var Blocker: TAliceCapability.TBlocker? = null
                    // If a tag repeats, the last occurrence wins. A second Blocker replaces the
                    // first instead of merging with it. Tags other than 1000 and 1 are kept as raw
                    // bytes and written back after the known fields on re-encode.
                    val unknownFields = reader.forEachTag { when (it) {
                        1000 -> Name = ProtoAdapter.STRING.decode(reader)
                        1 -> Blocker = TBlocker.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(it)
                    } }
                    return TUnblockDirective(
                        name = Name,
                        blocker = Blocker,
                        unknownFields = unknownFields
                    )
                }

                // Name is kept as is. The nested Blocker is redacted by its own adapter, and any
                // unrecognised fields are dropped.
                public override fun redact(`value`: TUnblockDirective): TUnblockDirective =
                        value.copy(
                    blocker = value.Blocker?.let(TBlocker.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceCapability> = ProtoAdapter.get(TAliceCapability::class)
                as ProtoAdapter<TAliceCapability>
    }
}
