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
import ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TTextInput
import ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

/**
 * The annotations mirror options declared in the schema file named in each nested ADAPTER.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartRecordInputDirectiveType)
    @SpeechKitNameOption("start_record_input_directive")
    class TStartRecordInputDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartRecordInputDirective, Nothing>(ADAPTER, unknownFields) {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartRecordInputDirective) return false
            // Unknown fields count toward equality. Two instances decoded from different extra
            // bytes are unequal even though both print as "{}".
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Kept consistent with equals: the unknown fields are the only state, so they alone
         * determine the hash.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Hidden from Kotlin callers and always throws. Use copy to derive a changed instance.
         */
        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            return "TStartRecordInputDirective{}"
        }

        fun copy(unknownFields: ByteString = this.unknownFields): TStartRecordInputDirective =
            TStartRecordInputDirective(unknownFields)

        companion object {
            // A fixed value keeps Java-serialized forms of this message readable across rebuilds.
            private const val serialVersionUID = 0L

            // The type URL names this message when it is packed into a google.protobuf.Any, and it
            // must match the schema's full name.
            @JvmField
            val ADAPTER: ProtoAdapter<TStartRecordInputDirective> = object : ProtoAdapter<TStartRecordInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartRecordInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartRecordInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Must equal the byte count encode writes. With no known fields, that is just the
                // preserved unknown bytes: a message decoded with 3 unknown bytes re-encodes to
                // exactly those 3 bytes.
                override fun encodedSize(`value`: TStartRecordInputDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Unknown fields are written back verbatim so fields this schema does not know
                // survive a decode/encode round trip.
                override fun encode(writer: ProtoWriter, `value`: TStartRecordInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so steps run in the opposite
                // order to the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TStartRecordInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TStartRecordInputDirective {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartRecordInputDirective(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Unknown bytes cannot be inspected for sensitive content, so redaction always
                // drops them.
                override fun redact(`value`: TStartRecordInputDirective): TStartRecordInputDirective =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartSpeechInputDirectiveType)
    @SpeechKitNameOption("start_speech_input_directive")
    class TStartSpeechInputDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartSpeechInputDirective, Nothing>(ADAPTER, unknownFields) {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartSpeechInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            return "TStartSpeechInputDirective{}"
        }

        fun copy(unknownFields: ByteString = this.unknownFields): TStartSpeechInputDirective =
            TStartSpeechInputDirective(unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartSpeechInputDirective> = object : ProtoAdapter<TStartSpeechInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartSpeechInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartSpeechInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TStartSpeechInputDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartSpeechInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TStartSpeechInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TStartSpeechInputDirective {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // -1 marks the end of this message's bytes; any other tag is consumed
                        // either way so the reader stays aligned.
                        if (tag == -1) break
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartSpeechInputDirective(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                override fun redact(`value`: TStartSpeechInputDirective): TStartSpeechInputDirective =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartTextInputDirectiveType)
    @SpeechKitNameOption("start_text_input_directive")
    class TStartTextInputDirective(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TTextInput#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "text_input"
        )
        val TextInput: TTextInput? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartTextInputDirective, Nothing>(ADAPTER, unknownFields) {

        /**
         * Equality covers both TextInput and the unknown bytes, matching the inputs of hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartTextInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (TextInput != other.TextInput) return false
            return true
        }

        override fun hashCode(): Int {
            // Zero means "not yet computed". The result is cached in the inherited field, which is
            // safe because every input is an immutable val. A hash that really comes out as 0 is
            // recomputed on each call, which gives the same value.
            var result = hashCode
            if (result == 0) {
                // shl 0 leaves the value unchanged; each later field is folded in as result * 37 +
                // its hash, with null contributing 0.
                result = unknownFields.hashCode() shl 0
                result = result * 37 + (TextInput?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Null fields are left out, so an instance without TextInput prints as
         * "TStartTextInputDirective{}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (TextInput != null) result += """TextInput=$TextInput"""
            return result.joinToString(prefix = "TStartTextInputDirective{", separator = ", ", postfix = "}")
        }

        /**
         * Messages are immutable; copy is how a changed instance is made, since newBuilder always
         * throws.
         */
        fun copy(
            TextInput: TTextInput? = this.TextInput,
            unknownFields: ByteString = this.unknownFields
        ): TStartTextInputDirective = TStartTextInputDirective(TextInput, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartTextInputDirective> = object : ProtoAdapter<TStartTextInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartTextInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartTextInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Size is the unknown bytes plus field 1 when present. A TextInput encoding to 5
                // bytes adds 1 byte of key, 1 byte of length and 5 bytes of body, 7 in all. A null
                // TextInput adds nothing.
                override fun encodedSize(`value`: TStartTextInputDirective): Int {
                    var size = value.unknownFields.size
                    if (value.TextInput != null) size += TTextInput.ADAPTER.encodedSizeWithTag(1, value.TextInput)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartTextInputDirective) {
                    // OMIT_IDENTITY: a null TextInput emits no bytes at all, so decode yields null
                    // again.
                    if (value.TextInput != null) TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end, so unknown fields go first here. They
                // still end up after field 1 in the output, matching the byte order of the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TStartTextInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.TextInput != null) TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
                }

                override fun decode(reader: ProtoReader): TStartTextInputDirective {
                    var TextInput: TTextInput? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // If tag 1 appears more than once, each occurrence replaces the
                            // previous value, so the last one is kept.
                            1 -> TextInput = TTextInput.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartTextInputDirective(
                        TextInput = TextInput,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // The nested TextInput is redacted through its own adapter, and unknown fields are
                // discarded because their contents cannot be checked.
                override fun redact(`value`: TStartTextInputDirective): TStartTextInputDirective = value.copy(
                    TextInput = value.TextInput?.let { TTextInput.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartVoiceInputDirectiveType)
    @SpeechKitNameOption("start_voice_input_directive")
    class TStartVoiceInputDirective(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "voice_input"
        )
        val VoiceInput: TVoiceInput? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartVoiceInputDirective, Nothing>(ADAPTER, unknownFields) {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartVoiceInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (VoiceInput != other.VoiceInput) return false
            return true
        }

        override fun hashCode(): Int {
            // Zero means "not yet computed". Caching is sound because VoiceInput and the unknown
            // fields are immutable vals.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode() shl 0
                result = result * 37 + (VoiceInput?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Only non-null fields are listed; with no VoiceInput the result is
         * "TStartVoiceInputDirective{}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
            return result.joinToString(prefix = "TStartVoiceInputDirective{", separator = ", ", postfix = "}")
        }

        fun copy(
            VoiceInput: TVoiceInput? = this.VoiceInput,
            unknownFields: ByteString = this.unknownFields
        ): TStartVoiceInputDirective = TStartVoiceInputDirective(VoiceInput, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartVoiceInputDirective> = object : ProtoAdapter<TStartVoiceInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartVoiceInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartVoiceInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TStartVoiceInputDirective): Int {
                    var size = value.unknownFields.size
                    if (value.VoiceInput != null) size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartVoiceInputDirective) {
                    // A null VoiceInput writes nothing, and encodedSize likewise adds nothing for
                    // it, so the two stay in agreement.
                    if (value.VoiceInput != null) TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                    writer.writeBytes(value.unknownFields)
                }

                // Written in reverse order on purpose. The final bytes are field 1 followed by the
                // unknown fields, the same as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TStartVoiceInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.VoiceInput != null) TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                }

                override fun decode(reader: ProtoReader): TStartVoiceInputDirective {
                    var VoiceInput: TVoiceInput? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // Repeated occurrences of tag 1 overwrite each other; the last one
                            // read is kept.
                            1 -> VoiceInput = TVoiceInput.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartVoiceInputDirective(
                        VoiceInput = VoiceInput,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Drops unknown bytes and redacts the nested VoiceInput through its own adapter.
                override fun redact(`value`: TStartVoiceInputDirective): TStartVoiceInputDirective = value.copy(
                    VoiceInput = value.VoiceInput?.let { TVoiceInput.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability>
    }
}
