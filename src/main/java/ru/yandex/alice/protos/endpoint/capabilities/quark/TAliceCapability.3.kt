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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.data.location.TLocation
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
    @WireField(
        adapter = "ru.yandex.alice.protos.data.location.TLocation#ADAPTER",
        jsonName = "location",
        oneofName = "_Location",
        schemaIndex = 0,
        tag = 1
    )
    private val Location: TLocation? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property is private. This function is the read access and returns null when tag 1 was
     * absent.
     */
    fun Location(): TLocation? = Location

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws. New values are built with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both children are optional and null when their tag is absent. RequestState uses tag 1 and
     * Listening uses tag 2.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAliceState(
        @WireField(
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TRequestState#ADAPTER",
            jsonName = "request_state",
            oneofName = "_RequestState",
            schemaIndex = 0,
            tag = 1
        )
        private val RequestState: TRequestState? = null,
        @WireField(
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TListening#ADAPTER",
            jsonName = "listening",
            oneofName = "_Listening",
            schemaIndex = 1,
            tag = 2
        )
        private val Listening: TListening? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
        fun RequestState(): TRequestState? = RequestState

        fun Listening(): TListening? = Listening

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TRequestState(
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 0,
                tag = 1
            )
            val Text: String? = null,
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_recognition_started",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
                tag = 2
            )
            val IsRecognitionStarted: Boolean = false,
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_final",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
                tag = 3
            )
            val IsFinal: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TRequestState, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            /**
             * Hidden from Kotlin callers and always throws. Use the constructor or copy instead.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * By default copy keeps the unknownFields of this message, so unknown tags travel into
             * the new value unless an empty ByteString is passed.
             */
            fun copy(
                Text: kotlin.String? = this.Text,
                IsRecognitionStarted: kotlin.Boolean = this.IsRecognitionStarted,
                IsFinal: kotlin.Boolean = this.IsFinal,
                unknownFields: ByteString = this.unknownFields
            ): TRequestState = TRequestState(Text, IsRecognitionStarted, IsFinal, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestState) return false
                // unknownFields take part in equality. Two messages with equal known fields but
                // different unknown bytes are not equal.
                return unknownFields == other.unknownFields &&
                        Text == other.Text && IsRecognitionStarted == other.IsRecognitionStarted &&
                        IsFinal == other.IsFinal
            }

            override fun hashCode(): Int {
                // The hash is cached in the base class, with 0 meaning not yet computed. A hash
                // that really is 0 is recomputed on each call. Caching holds only because every
                // field is a val.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // On a null Text, hashCode() gives 0, so an absent Text still hashes without a
                    // null check.
                    result = result * 37 + Text.hashCode()
                    result = result * 37 + IsRecognitionStarted.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // sanitize escapes Text so it cannot break the brace-and-comma layout. A null Text
                // is left out, while both flags are always printed, even when false.
                if (Text != null) result += """Text=${sanitize(Text)}"""
                result += """IsRecognitionStarted=$IsRecognitionStarted"""
                result += """IsFinal=$IsFinal"""
                return result.joinToString(prefix = "TRequestState{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TRequestState> = object : ProtoAdapter<TRequestState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TRequestState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TRequestState): Int {
                        var size = value.unknownFields.size
                        // Only a null Text is skipped, at size 0. An empty string is still written
                        // as tag 1 with length 0, so null and "" stay distinct after a round trip.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                        // OMIT_IDENTITY means false is not written, and decode starts from false,
                        // so a missing tag and an explicit false read back the same. This check
                        // has to stay identical in both encode methods.
                        if (value.IsRecognitionStarted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                                value.IsRecognitionStarted)
                        if (value.IsFinal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsFinal)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TRequestState) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                        if (value.IsRecognitionStarted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                                value.IsRecognitionStarted)
                        if (value.IsFinal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        // Unknown fields are written after the known ones, matching the order the
                        // reverse encode produces.
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end, so fields go in backwards:
                    // unknown fields first, then tags 3, 2, 1. The finished bytes come out in the
                    // same order as the forward encode above.
                    override fun encode(writer: ReverseProtoWriter, value: TRequestState) {
                        writer.writeBytes(value.unknownFields)
                        if (value.IsFinal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        if (value.IsRecognitionStarted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                                value.IsRecognitionStarted)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    }

                    override fun decode(reader: ProtoReader): TRequestState {
                        var Text: String? = null
                        var IsRecognitionStarted: Boolean = false
                        var IsFinal: Boolean = false
                        // Tags not listed below are read into unknownFields, and encode writes
                        // them back after the known fields, so they survive a decode and
                        // re-encode. If a tag repeats, the last value read is kept.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Text = ProtoAdapter.STRING.decode(reader)
                                2 -> IsRecognitionStarted = ProtoAdapter.BOOL.decode(reader)
                                3 -> IsFinal = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TRequestState(
                            Text = Text,
                            IsRecognitionStarted = IsRecognitionStarted,
                            IsFinal = IsFinal,
                            unknownFields = unknownFields
                        )
                    }

                    // No field here is marked redacted, so redaction only drops unknownFields and
                    // Text is kept as it is.
                    override fun redact(value: TRequestState): TRequestState = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TListening(
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                jsonName = "voice_power",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                tag = 1
            )
            val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            fun copy(VoicePower: kotlin.Float = this.VoicePower, unknownFields: ByteString = this.unknownFields):
                    TListening = TListening(VoicePower, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                return unknownFields == other.unknownFields &&
                        VoicePower == other.VoicePower
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // VoicePower is always printed, including at 0.0.
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TListening::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TListening",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // Boxed equals: -0.0f counts as set, only +0.0f is omitted.
                    override fun encodedSize(value: TListening): Int {
                        var size = value.unknownFields.size
                        if (!value.VoicePower.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TListening) {
                        // This test must match the one in encodedSize. If one wrote the field and
                        // the other skipped it, the length computed for an enclosing message would
                        // disagree with the bytes written. NaN also fails the equals test, so it
                        // is written.
                        if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TListening) {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                    }

                    override fun decode(reader: ProtoReader): TListening {
                        // Starting at 0.0f matches the value encode omits, so an absent tag reads
                        // back as 0.0f. A -0.0f is written and reads back as -0.0f.
                        var VoicePower: Float = 0.0f
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> VoicePower = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TListening(
                            VoicePower = VoicePower,
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            RequestState: TRequestState? = this.RequestState,
            Listening: TListening? = this.Listening,
            unknownFields: ByteString = this.unknownFields
        ): TAliceState = TAliceState(RequestState, Listening, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAliceState) return false
            return unknownFields == other.unknownFields &&
                    RequestState == other.RequestState && Listening == other.Listening
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + RequestState.hashCode()
                result = result * 37 + Listening.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (RequestState != null) result += """RequestState=$RequestState"""
            if (Listening != null) result += """Listening=$Listening"""
            return result.joinToString(prefix = "TAliceState{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
                FieldEncoding.LENGTH_DELIMITED,
                TAliceState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TAliceState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TAliceState): Int {
                    var size = value.unknownFields.size
                    // A null child adds nothing. A non-null child with every field at its default
                    // still costs two bytes, its tag and a zero length, so the presence of an
                    // empty TRequestState survives a round trip.
                    size += TRequestState.ADAPTER.encodedSizeWithTag(1, value.RequestState)
                    size += TListening.ADAPTER.encodedSizeWithTag(2, value.Listening)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TAliceState) {
                    TRequestState.ADAPTER.encodeWithTag(writer, 1, value.RequestState)
                    TListening.ADAPTER.encodeWithTag(writer, 2, value.Listening)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TAliceState) {
                    writer.writeBytes(value.unknownFields)
                    TListening.ADAPTER.encodeWithTag(writer, 2, value.Listening)
                    TRequestState.ADAPTER.encodeWithTag(writer, 1, value.RequestState)
                }

                override fun decode(reader: ProtoReader): TAliceState {
                    var RequestState: TRequestState? = null
                    var Listening: TListening? = null
                    // A repeated tag 1 or 2 replaces the child decoded before it; the last
                    // occurrence is kept.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> RequestState = TRequestState.ADAPTER.decode(reader)
                            2 -> Listening = TListening.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TAliceState(
                        RequestState = RequestState,
                        Listening = Listening,
                        unknownFields = unknownFields
                    )
                }

                // Each child is redacted through its own adapter, so its unknownFields are dropped
                // too. Null children stay null.
                override fun redact(value: TAliceState): TAliceState = value.copy(
                    RequestState = value.RequestState?.let(TRequestState.ADAPTER::redact),
                    Listening = value.Listening?.let(TListening.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            internal const val serialVersionUID: Long = 0L
        }
    }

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
                size += TLocation.ADAPTER.encodedSizeWithTag(1, value.Location)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                TLocation.ADAPTER.encodeWithTag(writer, 1, value.Location)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
                TLocation.ADAPTER.encodeWithTag(writer, 1, value.Location)
            }

            override fun decode(reader: ProtoReader): TAliceCapability {
                var Location: TLocation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Location = TLocation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceCapability(
                    Location = Location,
                    unknownFields = unknownFields
                )
            }

            // TAliceCapability has no copy, so the redacted value is built through the
            // constructor.
            override fun redact(value: TAliceCapability): TAliceCapability = TAliceCapability(
                Location = value.Location?.let(TLocation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
