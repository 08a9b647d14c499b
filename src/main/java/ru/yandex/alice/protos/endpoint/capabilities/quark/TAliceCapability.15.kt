package ru.yandex.alice.protos.endpoint.capabilities.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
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
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
) {
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.VocalizeDirectiveType)
    @SpeechKitNameOption("vocalize_directive")
    class TVocalizeDirective(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 0,
        )
        val Text: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TVocalizeDirective${'$'}ESynthesisMode#ADAPTER",
            jsonName = "synthesis_mode",
            schemaIndex = 1,
        )
        val SynthesisMode: ESynthesisMode? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TVocalizeDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * This always throws. DeprecationLevel.HIDDEN keeps it out of Kotlin callers, so construct
         * with the constructor or copy instead.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TVocalizeDirective) return false
            // Messages that differ only in retained unknown bytes are unequal, matching hashCode,
            // which also mixes in unknownFields.
            if (unknownFields != other.unknownFields) return false
            if (Text != other.Text) return false
            if (SynthesisMode != other.SynthesisMode) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is cached in super.hashCode, and 0 means not yet computed. A message whose
            // hash works out to 0 is rehashed on every call. Caching is sound because every field
            // is a val.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Text?.hashCode() ?: 0)
                result = result * 37 + (SynthesisMode?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Null fields are left out, and unknownFields never appear. An empty message prints as
            // TVocalizeDirective{}.
            if (Text != null) result += """Text=$Text"""
            if (SynthesisMode != null) result += """SynthesisMode=$SynthesisMode"""
            return result.joinToString(", ", prefix = "TVocalizeDirective{", postfix = "}")
        }

        /**
         * By default a copy keeps the unknown fields, so they survive a re-encode.
         */
        fun copy(
            Text: String? = this.Text,
            SynthesisMode: ESynthesisMode? = this.SynthesisMode,
            unknownFields: ByteString = this.unknownFields,
        ): TVocalizeDirective = TVocalizeDirective(Text, SynthesisMode, unknownFields)

        enum class ESynthesisMode(
            override val value: Int,
        ) : WireEnum {
            Unknown(0),
            Append(1),
            Interrupt(2),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ESynthesisMode> = object : EnumAdapter<ESynthesisMode>(
                    ESynthesisMode::class,
                    Syntax.PROTO_3,
                    ESynthesisMode.Unknown
                ) {
                    override fun fromValue(`value`: Int): ESynthesisMode? = ESynthesisMode.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ESynthesisMode? = when (value) {
                    0 -> ESynthesisMode.Unknown
                    1 -> ESynthesisMode.Append
                    2 -> ESynthesisMode.Interrupt
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TVocalizeDirective> = object : ProtoAdapter<TVocalizeDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TVocalizeDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TVocalizeDirective", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must equal the bytes encode writes. A null field adds 0, so an empty
                // message with no unknown fields has size 0.
                override fun encodedSize(`value`: TVocalizeDirective): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                    size += ESynthesisMode.ADAPTER.encodedSizeWithTag(2, value.SynthesisMode)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TVocalizeDirective) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so fields go in reverse. The
                // output then reads tag 1, tag 2, then unknown fields, the same bytes as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TVocalizeDirective) {
                    writer.writeBytes(value.unknownFields)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                }

                override fun decode(reader: ProtoReader): TVocalizeDirective {
                    var text: String? = null
                    var synthesisMode: ESynthesisMode? = null
                    // forEachTag returns the bytes gathered by readUnknownField and
                    // addUnknownField. If a tag repeats, the last value read wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            // Only numbers outside 0..2 reach the catch. They stay in
                            // unknownFields and are written back on encode.
                            2 -> try {
                                synthesisMode = ESynthesisMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognised enum values are kept as unknown varint fields.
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

                // Only unknownFields are dropped, so Text and SynthesisMode survive redaction
                // unchanged.
                override fun redact(`value`: TVocalizeDirective): TVocalizeDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
