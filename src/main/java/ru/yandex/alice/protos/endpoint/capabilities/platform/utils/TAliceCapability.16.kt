package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

@Suppress("Deprecation", "LiftReturnOrAssignment", "IMPLICIT_CAST_TO_ANY", "NOTHING_TO_INLINE")
@CapabilityTypeOption(
    value = TCapability.ECapabilityType.AliceCapabilityType
)
@DefaultFieldFlagsOption(
    value = [EWrapperFieldFlag.Enum.SERIALIZATION_YT]
)
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = ""
    )
    /**
     * Always throws; build new values with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    @SpeechKitNameOption(
        value = ["vocalize_directive"]
    )
    @DirectiveTypeOption(
        value = TCapability.EDirectiveType.VocalizeDirectiveType
    )
    @DefaultFieldFlagsOption(
        value = [EWrapperFieldFlag.Enum.SERIALIZATION_YT]
    )
    public class TVocalizeDirective(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "text"
        )
        public val Text: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TVocalizeDirective${'$'}ESynthesisMode#ADAPTER",
            schemaIndex = 1,
            jsonName = "synthesis_mode"
        )
        public val SynthesisMode: ESynthesisMode? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TVocalizeDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = ""
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Unknown fields take part in equality, so two directives with the same Text and
        // SynthesisMode but different unknown bytes are not equal.
        public override fun equals(other: Any?): Boolean = other === this || (unknownFields == (other as? TVocalizeDirective)?.unknownFields &&
                Text == (other as? TVocalizeDirective)?.Text &&
                SynthesisMode == (other as? TVocalizeDirective)?.SynthesisMode)

        public override fun hashCode(): Int {
            // 0 means the hash has not been computed and cached yet
            var result = hashCode
            // A hash that really computes to 0 is never cached and is recomputed on every call.
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null Text or SynthesisMode hashes as 0 through Kotlin's nullable hashCode.
                result = result * 37 + Text.hashCode()
                result = result * 37 + SynthesisMode.hashCode()
                hashCode = result
            }
            return result
        }

        // Null fields are left out, e.g. Text "hi" with no mode gives
        // "TVocalizeDirective{Text=hi}", and both null gives "TVocalizeDirective{}".
        public override fun toString(): String {
            val result = mutableListOf<String>()
            Text?.let {
                result += """Text=$it"""
            }
            SynthesisMode?.let {
                result += """SynthesisMode=$it"""
            }
            return result.joinToString(prefix = "TVocalizeDirective{", separator = ", ", postfix = "}")
        }

        public fun copy(
            Text: String? = this.Text,
            SynthesisMode: ESynthesisMode? = this.SynthesisMode,
            unknownFields: ByteString = this.unknownFields
        ): TVocalizeDirective = TVocalizeDirective(Text, SynthesisMode, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TVocalizeDirective> = object : ProtoAdapter<TVocalizeDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TVocalizeDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TVocalizeDirective", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                public override fun encodedSize(value: TVocalizeDirective): Int {
                    var size = value.unknownFields.size
                    // A null field adds 0 bytes and is not written by encode, so an all-null
                    // message costs only its unknown bytes.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                    size += ESynthesisMode.ADAPTER.encodedSizeWithTag(2, value.SynthesisMode)
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: TVocalizeDirective): Unit {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills the buffer from the end, so the calls run in the
                // opposite order to the forward encode; both produce field 1, then field 2, then
                // the unknown bytes.
                public override fun encode(writer: ReverseProtoWriter, value: TVocalizeDirective): Unit {
                    writer.writeBytes(value.unknownFields)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                }

                public override fun decode(reader: ProtoReader): TVocalizeDirective {
                    var text: String? = null
                    var synthesisMode: ESynthesisMode? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> try {
                                synthesisMode = ESynthesisMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // A wire value outside 0..2 is kept as a raw varint unknown field
                                // rather than failing the decode; SynthesisMode then stays null,
                                // and the value is written back out with unknownFields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TVocalizeDirective(
                        Text = text,
                        SynthesisMode = synthesisMode,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; Text and SynthesisMode are kept as they are.
                public override fun redact(value: TVocalizeDirective): TVocalizeDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        public enum class ESynthesisMode(
            public override val `value`: Int
        ) : WireEnum {
            /**
             * Unknown(0) is also passed to the EnumAdapter as the proto3 identity value.
             */
            Unknown(0),
            Append(1),
            Interrupt(2),
            ;

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<ESynthesisMode> = object : EnumAdapter<ESynthesisMode>(
                    ESynthesisMode::class, 
                    Syntax.PROTO_3, 
                    Unknown
                ) {
                    public override fun fromValue(`value`: Int): ESynthesisMode? = ESynthesisMode.fromValue(value)
                }

                @JvmStatic
                public fun fromValue(`value`: Int): ESynthesisMode? = when (value) {
                    0 -> Unknown
                    1 -> Append
                    2 -> Interrupt
                    else -> null
                }
            }
        }
    }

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
            // With no declared fields, nothing is counted, which matches the two encode methods
            // writing nothing.
            public override fun encodedSize(value: TAliceCapability): Int {
                return 0
            }

            public override fun encode(writer: ProtoWriter, value: TAliceCapability): Unit {
            }

            public override fun encode(writer: ReverseProtoWriter, value: TAliceCapability): Unit {
            }

            // No fields are declared here, so every tag read is kept as an unknown field.
            public override fun decode(reader: ProtoReader): TAliceCapability {
                return TAliceCapability(
                    unknownFields = reader.forEachTag(reader::readUnknownField)
                )
            }

            // The result has no content, since this message carries nothing besides unknown
            // fields.
            public override fun redact(value: TAliceCapability): TAliceCapability = TAliceCapability(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
