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
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

/**
 * Declares no fields. Anything received is kept in unknownFields so it is passed through
 * unchanged.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * Holds no fields of its own. Nested TListening and TRequestState are separate types and are
     * not written as part of this one.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TAliceState(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TListening(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                jsonName = "voice_power",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            public val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            /**
             * Always throws, so callers that need a changed instance use copy instead.
             */
            @Deprecated("Builders are deprecated and only available in a javaInterop build")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Makes a new instance because all fields are read-only. When unknownFields is not
             * passed, it carries over so unread data is kept.
             */
            public fun copy(VoicePower: Float = this.VoicePower, unknownFields: ByteString = this.unknownFields): TListening = TListening(VoicePower, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                // Unknown fields count toward equality, so two messages with the same VoicePower
                // can still differ by their unread extra bytes.
                if (unknownFields != other.unknownFields) return false
                if (VoicePower != other.VoicePower) return false
                return true
            }

            /**
             * Zero means "not computed yet". All fields are vals, so the cached value stays valid.
             * A hash that really comes out as 0 is recomputed on every call.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TListening::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TListening",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // This must give the exact byte count encode produces, so each field here uses
                    // the same skip condition as encode.
                    public override fun encodedSize(value: TListening): Int {
                        var size = value.unknownFields.size
                        // Float.equals compares bit patterns, so only positive zero is skipped. A
                        // value of -0.0f or NaN is still written, and the sign of zero survives a
                        // round trip.
                        if (!value.VoicePower.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, value: TListening): Unit {
                        // Positive zero is the proto3 default, so leaving it out still decodes
                        // back to 0.0f.
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills the buffer from the end, so unknown fields go first
                    // here to land last in the output, matching the forward encode.
                    public override fun encode(writer: ReverseProtoWriter, value: TListening): Unit {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                    }

                    // Starts from the proto3 default, so a message without tag 1 decodes to 0.0f.
                    // If tag 1 repeats, the last value read wins.
                    public override fun decode(reader: ProtoReader): TListening {
                        var VoicePower: Float = 0.0f
                        // Tags other than 1 are kept as raw bytes and written back after the known
                        // fields on encode, so data from a newer schema is not lost.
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

                    // Only unknown fields are dropped. VoicePower is kept because it is not marked
                    // as redacted.
                    public override fun redact(value: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed at 0 so the serialized form does not depend on a computed class hash.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TRequestState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 0,
            )
            public val Text: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_recognition_started",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            public val IsRecognitionStarted: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_final",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
            )
            public val IsFinal: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TRequestState, Nothing>(ADAPTER, unknownFields) {
            /**
             * Always throws. Use copy to build a changed instance.
             */
            @Deprecated("Builders are deprecated and only available in a javaInterop build")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Arguments left out keep this instance's values, including unknownFields.
             */
            public fun copy(
                Text: String? = this.Text,
                IsRecognitionStarted: Boolean = this.IsRecognitionStarted,
                IsFinal: Boolean = this.IsFinal,
                unknownFields: ByteString = this.unknownFields,
            ): TRequestState = TRequestState(Text, IsRecognitionStarted, IsFinal, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestState) return false
                // Unknown fields take part in equality, so messages with equal known fields are
                // unequal if their extra bytes differ.
                if (unknownFields != other.unknownFields) return false
                if (Text != other.Text) return false
                if (IsRecognitionStarted != other.IsRecognitionStarted) return false
                if (IsFinal != other.IsFinal) return false
                return true
            }

            /**
             * Cached like the other messages. Null Text adds 0, so a null Text and an empty Text
             * usually give different hashes.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + IsRecognitionStarted.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                // A null Text is left out completely, and a non-null one goes through sanitize
                // before it is printed.
                if (Text != null) result += """Text=${sanitize(Text)}"""
                result += """IsRecognitionStarted=$IsRecognitionStarted"""
                result += """IsFinal=$IsFinal"""
                return result.joinToString(prefix = "TRequestState{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TRequestState> = object : ProtoAdapter<TRequestState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TRequestState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    public override fun encodedSize(value: TRequestState): Int {
                        var size = value.unknownFields.size
                        // Text has no OMIT_IDENTITY label, so an empty string is still written and
                        // decodes as "", not null. Only null writes nothing and adds nothing to
                        // the size.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                        // Booleans are written only when true. An absent tag decodes to false, so
                        // the value is the same after a round trip.
                        if (value.IsRecognitionStarted) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                            value.IsRecognitionStarted)
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsFinal)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, value: TRequestState): Unit {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                        if (value.IsRecognitionStarted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsRecognitionStarted)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Fields are written in reverse, unknown fields then tags 3, 2, 1, so the
                    // final bytes match the forward encode byte for byte.
                    public override fun encode(writer: ReverseProtoWriter, value: TRequestState): Unit {
                        writer.writeBytes(value.unknownFields)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        if (value.IsRecognitionStarted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsRecognitionStarted)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    }

                    // Fields start at their defaults, so absent tags decode as null or false. A
                    // repeated tag overwrites the earlier value, so the last one wins.
                    public override fun decode(reader: ProtoReader): TRequestState {
                        var Text: String? = null
                        var IsRecognitionStarted: Boolean = false
                        var IsFinal: Boolean = false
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

                    // Drops only the unknown fields. Text is not marked as redacted, so it is kept
                    // in full.
                    public override fun redact(value: TRequestState): TRequestState = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The only state is unknownFields, so the copy keeps the same raw bytes unless new ones
         * are passed.
         */
        public fun copy(unknownFields: ByteString = this.unknownFields): TAliceState = TAliceState(unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAliceState) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * No declared fields, so unknown bytes never show up in the printed form.
         */
        public override fun toString(): String = "TAliceState{}"

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
                FieldEncoding.LENGTH_DELIMITED,
                TAliceState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TAliceState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                public override fun encodedSize(value: TAliceState): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: TAliceState): Unit {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, value: TAliceState): Unit {
                    writer.writeBytes(value.unknownFields)
                }

                // This type declares no fields, so every tag read is kept in unknownFields and
                // written back unchanged.
                public override fun decode(reader: ProtoReader): TAliceState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TAliceState(
                        unknownFields = unknownFields
                    )
                }

                public override fun redact(value: TAliceState): TAliceState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability = TAliceCapability(unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceCapability) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String = "TAliceCapability{}"

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceCapability::class,
            "type.googleapis.com/NAlice.TAliceCapability",
            Syntax.PROTO_3,
            null,
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            public override fun encodedSize(value: TAliceCapability): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TAliceCapability): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TAliceCapability): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // No fields are declared, so the whole payload is kept in unknownFields. Equality and
            // hashing depend only on those raw bytes.
            public override fun decode(reader: ProtoReader): TAliceCapability {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            public override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
