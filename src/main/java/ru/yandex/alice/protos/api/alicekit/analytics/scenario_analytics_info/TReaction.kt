/*
 * Defines TReaction, an immutable proto3 message with a string Type and an optional nested
 * TActionParameters, for use with the Wire runtime on Android. Each message class pairs a mutable
 * Builder, a copy function and a companion ADAPTER that sizes, writes, reads and redacts the
 * binary form. Encoding goes through ADAPTER: the outer adapter calls TActionParameters.ADAPTER
 * for field 2, and that one calls TTimeInfo.ADAPTER for field 7. Unknown tags met while decoding
 * are kept as raw bytes in unknownFields and written back after the known fields, so a round trip
 * keeps them. hashCode results are cached in the Message base class, which is safe only because
 * every field is read-only after construction.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Outer message with field 1 Type and field 2 ActionParameters; ActionParameters belongs to a
 * oneof named Parameters that has no other member in this class, so it is either present or null.
 * Type is not written when it equals "", so decoding such bytes yields "" again.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TReaction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "type",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val Type: String = "",
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TReaction${'$'}TActionParameters#ADAPTER",
        schemaIndex = 1,
        oneofName = "Parameters",
        jsonName = "action_parameters"
    )
    @JvmField
    val ActionParameters: TReaction.TActionParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TReaction, TReaction.Builder>(ADAPTER, unknownFields) {

    /**
     * Nested message with five string fields (tags 1 to 5), a repeated string list Devices (tag 6)
     * and an optional TTimeInfo (tag 7). Each single string is skipped on the wire when it is "",
     * and decoding restores "" for a missing tag. Devices comes in as a plain constructor
     * parameter and becomes an immutable copy in the property below, so later changes to the
     * caller's list do not reach the message.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TActionParameters(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "capability_type",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val CapabilityType: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "capability_instance",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val CapabilityInstance: String = "",
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2,
            jsonName = "capability_unit",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val CapabilityUnit: String = "",
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
            jsonName = "relativity_type",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val RelativityType: String = "",
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 4,
            jsonName = "capability_value",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val CapabilityValue: String = "",
        Devices: List<String> = emptyList(),
        @field:WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TTimeInfo#ADAPTER",
            schemaIndex = 6,
            jsonName = "time_info",
            label = WireField.Label.OMIT_IDENTITY
        )
        @JvmField
        val TimeInfo: TTimeInfo? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TActionParameters, TActionParameters.Builder>(ADAPTER, unknownFields) {

        // Tag 6 is declared here rather than in the constructor because the property must hold the
        // copy made by immutableCopyOf, not the list the caller passed. The "Devices" string is
        // the name used if the copy rejects the input.
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5,
            jsonName = "devices",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val Devices: List<String> = immutableCopyOf("Devices", Devices)

        // Builds a new instance that differs only in the named arguments. Devices passes through
        // the constructor again and is copied again. Passing unknownFields = ByteString.EMPTY
        // drops the preserved unknown bytes, which is what redact relies on.
        fun copy(
            CapabilityType: String = this.CapabilityType,
            CapabilityInstance: String = this.CapabilityInstance,
            CapabilityUnit: String = this.CapabilityUnit,
            RelativityType: String = this.RelativityType,
            CapabilityValue: String = this.CapabilityValue,
            Devices: List<String> = this.Devices,
            TimeInfo: TTimeInfo? = this.TimeInfo,
            unknownFields: ByteString = this.unknownFields
        ): TActionParameters {
            return TActionParameters(
                CapabilityType = CapabilityType,
                CapabilityInstance = CapabilityInstance,
                CapabilityUnit = CapabilityUnit,
                RelativityType = RelativityType,
                CapabilityValue = CapabilityValue,
                Devices = Devices,
                TimeInfo = TimeInfo,
                unknownFields = unknownFields
            )
        }

        // Copies every field into a fresh Builder, including the unknown bytes through
        // addUnknownFields, so build() on an unchanged builder gives an equal message. The Devices
        // list is shared rather than copied here; it is the immutable copy held by this message.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.CapabilityType = CapabilityType
            builder.CapabilityInstance = CapabilityInstance
            builder.CapabilityUnit = CapabilityUnit
            builder.RelativityType = RelativityType
            builder.CapabilityValue = CapabilityValue
            builder.Devices = Devices
            builder.TimeInfo = TimeInfo
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Compares unknownFields first, so two messages with the same known fields but different
        // preserved unknown bytes are not equal. TimeInfo is compared with its own equals, and
        // null equals only null.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TActionParameters) return false
            if (unknownFields != other.unknownFields) return false
            if (CapabilityType != other.CapabilityType) return false
            if (CapabilityInstance != other.CapabilityInstance) return false
            if (CapabilityUnit != other.CapabilityUnit) return false
            if (RelativityType != other.RelativityType) return false
            if (CapabilityValue != other.CapabilityValue) return false
            if (Devices != other.Devices) return false
            if (TimeInfo != other.TimeInfo) return false
            return true
        }

        // Caches the hash in the base class field, with 0 meaning "not yet computed". Each step
        // multiplies by 37 and adds the next field's hash, and a null TimeInfo adds 0. If the
        // final sum happens to be 0, nothing is cached and the hash is recomputed on every call,
        // with the same result.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + CapabilityType.hashCode()
                result = result * 37 + CapabilityInstance.hashCode()
                result = result * 37 + CapabilityUnit.hashCode()
                result = result * 37 + RelativityType.hashCode()
                result = result * 37 + CapabilityValue.hashCode()
                result = result * 37 + Devices.hashCode()
                result = result * 37 + (TimeInfo?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // String fields are always printed, even when empty, and pass through sanitize. Devices
        // appears only when non-empty and TimeInfo only when non-null, so a default instance
        // prints the five string fields and nothing else.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """CapabilityType=${sanitize(CapabilityType)}"""
            result += """CapabilityInstance=${sanitize(CapabilityInstance)}"""
            result += """CapabilityUnit=${sanitize(CapabilityUnit)}"""
            result += """RelativityType=${sanitize(RelativityType)}"""
            result += """CapabilityValue=${sanitize(CapabilityValue)}"""
            if (Devices.isNotEmpty()) result += """Devices=${sanitize(Devices)}"""
            if (TimeInfo != null) result += """TimeInfo=$TimeInfo"""
            return result.joinToString(prefix = "TActionParameters{", separator = ", ", postfix = "}")
        }

        // Mutable counterpart used by newBuilder and the companion build DSL. Its fields start at
        // the same defaults as the constructor, so build() on a fresh Builder equals
        // TActionParameters().
        class Builder : Message.Builder<TActionParameters, Builder>() {
            @JvmField
            var CapabilityType: String = ""

            @JvmField
            var CapabilityInstance: String = ""

            @JvmField
            var CapabilityUnit: String = ""

            @JvmField
            var RelativityType: String = ""

            @JvmField
            var CapabilityValue: String = ""

            /**
             * Assigning this field directly skips the null-element check done by the Devices
             * setter below. build still passes the list through the constructor's immutable copy.
             */
            @JvmField
            var Devices: List<String> = emptyList()

            @JvmField
            var TimeInfo: TTimeInfo? = null

            fun CapabilityType(CapabilityType: String): Builder = apply {
                this.CapabilityType = CapabilityType
            }

            fun CapabilityInstance(CapabilityInstance: String): Builder = apply {
                this.CapabilityInstance = CapabilityInstance
            }

            fun CapabilityUnit(CapabilityUnit: String): Builder = apply {
                this.CapabilityUnit = CapabilityUnit
            }

            fun RelativityType(RelativityType: String): Builder = apply {
                this.RelativityType = RelativityType
            }

            fun CapabilityValue(CapabilityValue: String): Builder = apply {
                this.CapabilityValue = CapabilityValue
            }

            /**
             * Calls checkElementsNotNull because Java callers can pass a list that contains nulls
             * despite the Kotlin type; such a list is refused here instead of failing later during
             * encoding.
             */
            fun Devices(Devices: List<String>): Builder = apply {
                checkElementsNotNull(Devices)
                this.Devices = Devices
            }

            fun TimeInfo(TimeInfo: TTimeInfo?): Builder = apply {
                this.TimeInfo = TimeInfo
            }

            /**
             * Moves the builder state into a new immutable message, and buildUnknownFields gathers
             * any bytes added through addUnknownFields. The builder can still be changed and built
             * again afterwards.
             */
            override fun build(): TActionParameters {
                return TActionParameters(
                    CapabilityType = CapabilityType,
                    CapabilityInstance = CapabilityInstance,
                    CapabilityUnit = CapabilityUnit,
                    RelativityType = RelativityType,
                    CapabilityValue = CapabilityValue,
                    Devices = Devices,
                    TimeInfo = TimeInfo,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            /**
             * Adapter for the nested message: LENGTH_DELIMITED because it is embedded as a
             * length-prefixed field, a type URL for Any packing, proto3 syntax, a null identity
             * (messages have no default instance to omit), and the source .proto path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TActionParameters> =
                object : ProtoAdapter<TActionParameters>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TActionParameters::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TReaction.TActionParameters", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
                ) {
                    // Must agree byte for byte with both encode functions, since writers use it
                    // for the length prefix of an embedded message. Preserved unknown bytes are
                    // counted as they are.
                    override fun encodedSize(value: TActionParameters): Int {
                        var size = value.unknownFields.size
                        // Example: CapabilityType = "on" takes 1 key byte, 1 length byte and 2
                        // data bytes, so it adds 4. An empty value adds 0, matching encode, which
                        // skips it.
                        if (value.CapabilityType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.CapabilityType)
                        if (value.CapabilityInstance != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.CapabilityInstance)
                        if (value.CapabilityUnit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.CapabilityUnit)
                        if (value.RelativityType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.RelativityType)
                        if (value.CapabilityValue != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.CapabilityValue)
                        // A repeated string is written as one tagged entry per element, not
                        // packed, so an empty list adds 0. For tag 7 a null TimeInfo adds 0, since
                        // the adapter writes nothing for null.
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.Devices)
                        size += TTimeInfo.ADAPTER.encodedSizeWithTag(7, value.TimeInfo)
                        return size
                    }

                    // Forward writer: known fields go out in ascending tag order, and the raw
                    // unknown bytes go last.
                    override fun encode(writer: ProtoWriter, value: TActionParameters) {
                        if (value.CapabilityType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CapabilityType)
                        if (value.CapabilityInstance != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CapabilityInstance)
                        if (value.CapabilityUnit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.CapabilityUnit)
                        if (value.RelativityType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RelativityType)
                        if (value.CapabilityValue != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CapabilityValue)
                        // Each Devices element becomes its own tag-6 record, in list order. decode
                        // appends them back in the same order.
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.Devices)
                        TTimeInfo.ADAPTER.encodeWithTag(writer, 7, value.TimeInfo)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A reverse writer fills its buffer from the end, so the steps run in the
                    // opposite order to the forward encode. The finished bytes are then identical:
                    // tags 1 to 7 followed by the unknown bytes.
                    override fun encode(writer: ReverseProtoWriter, value: TActionParameters) {
                        writer.writeBytes(value.unknownFields)
                        TTimeInfo.ADAPTER.encodeWithTag(writer, 7, value.TimeInfo)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.Devices)
                        if (value.CapabilityValue != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CapabilityValue)
                        if (value.RelativityType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RelativityType)
                        if (value.CapabilityUnit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.CapabilityUnit)
                        if (value.CapabilityInstance != "") ProtoAdapter.STRING.encodeWithTag(
                                writer,
                                2,
                                value.CapabilityInstance
                            )
                        if (value.CapabilityType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CapabilityType)
                    }

                    // Locals start at the proto3 defaults, so tags missing from the input leave
                    // "", an empty list or null.
                    override fun decode(reader: ProtoReader): TActionParameters {
                        var CapabilityType: String = ""
                        var CapabilityInstance: String = ""
                        var CapabilityUnit: String = ""
                        var RelativityType: String = ""
                        var CapabilityValue: String = ""
                        val Devices = mutableListOf<String>()
                        var TimeInfo: TTimeInfo? = null
                        // forEachTag reads the message's length-delimited bounds and calls the
                        // block once per field. It returns the bytes of every field handed to
                        // readUnknownField, which become unknownFields.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> CapabilityType = ProtoAdapter.STRING.decode(reader)
                                2 -> CapabilityInstance = ProtoAdapter.STRING.decode(reader)
                                3 -> CapabilityUnit = ProtoAdapter.STRING.decode(reader)
                                4 -> RelativityType = ProtoAdapter.STRING.decode(reader)
                                5 -> CapabilityValue = ProtoAdapter.STRING.decode(reader)
                                // Repeated tag 6 appends, so two tag-6 records give a two-element
                                // list. A repeated scalar tag such as 1 keeps only the last value
                                // read.
                                6 -> Devices.add(ProtoAdapter.STRING.decode(reader))
                                // A second tag-7 record replaces the earlier TimeInfo instead of
                                // merging into it.
                                7 -> TimeInfo = TTimeInfo.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TActionParameters(
                            CapabilityType = CapabilityType,
                            CapabilityInstance = CapabilityInstance,
                            CapabilityUnit = CapabilityUnit,
                            RelativityType = RelativityType,
                            CapabilityValue = CapabilityValue,
                            Devices = Devices,
                            TimeInfo = TimeInfo,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps all five strings and Devices unchanged, redacts the nested TimeInfo
                    // through its own adapter, and drops the unknown bytes, since their content
                    // cannot be checked for redaction.
                    override fun redact(value: TActionParameters): TActionParameters = value.copy(
                        TimeInfo = value.TimeInfo?.let(TTimeInfo.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

            /**
             * Android Parcelable support: the message is written to and read from a Parcel through
             * ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TActionParameters> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * Inline builder DSL, for example TActionParameters.build { CapabilityType = "on" },
             * which sets fields on a fresh Builder and calls build().
             */
            inline fun build(body: Builder.() -> Unit): TActionParameters = Builder().apply(body).build()
        }
    }

    /**
     * Builder for the outer message. ActionParameters starts as null, which leaves field 2 and the
     * Parameters oneof unset.
     */
    class Builder : Message.Builder<TReaction, Builder>() {
        @JvmField
        var Type: String = ""

        @JvmField
        var ActionParameters: TActionParameters? = null

        fun Type(Type: String): Builder = apply {
            this.Type = Type
        }

        fun ActionParameters(ActionParameters: TActionParameters?): Builder = apply {
            this.ActionParameters = ActionParameters
        }

        /**
         * unknownFields comes from bytes added through addUnknownFields, for example by
         * newBuilder, so a rebuild keeps them.
         */
        override fun build(): TReaction {
            return TReaction(
                Type = Type,
                ActionParameters = ActionParameters,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Same as the nested copy: arguments left out keep the current values, and the nested message
     * is shared rather than copied, which is safe because it is immutable.
     */
    fun copy(
        Type: String = this.Type,
        ActionParameters: TActionParameters? = this.ActionParameters,
        unknownFields: ByteString = this.unknownFields
    ): TReaction {
        return TReaction(
            Type = Type,
            ActionParameters = ActionParameters,
            unknownFields = unknownFields
        )
    }

    /**
     * Carries Type, the same ActionParameters instance and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Type = Type
        builder.ActionParameters = ActionParameters
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Field-by-field equality that starts with the preserved unknown bytes. ActionParameters is
     * compared with TActionParameters.equals, so nested content decides, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TReaction) return false
        if (unknownFields != other.unknownFields) return false
        if (Type != other.Type) return false
        if (ActionParameters != other.ActionParameters) return false
        return true
    }

    /**
     * Same caching scheme as the nested hashCode: 0 means not computed, and a null
     * ActionParameters adds 0 before the cache is written.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Type.hashCode()
            result = result * 37 + (ActionParameters?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Type is always printed through sanitize. ActionParameters is shown with its own toString
     * only when non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Type=${sanitize(Type)}"""
        if (ActionParameters != null) result += """ActionParameters=$ActionParameters"""
        return result.joinToString(prefix = "TReaction{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Adapter for the outer message, using the same source file and proto3 syntax as the
         * nested adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TReaction> = object : ProtoAdapter<TReaction>(
                FieldEncoding.LENGTH_DELIMITED, 
                TReaction::class, 
                "type.googleapis.com/NAlice.NAliceApi.TReaction", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
            ) {
            // Example: Type = "tap" with no parameters and no unknown bytes gives 1 key byte, 1
            // length byte and 3 data bytes, so 5. A non-null ActionParameters adds its tag, a
            // length prefix and its own encodedSize.
            override fun encodedSize(value: TReaction): Int {
                var size = value.unknownFields.size
                if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
                size += TReaction.TActionParameters.ADAPTER.encodedSizeWithTag(2, value.ActionParameters)
                return size
            }

            // Writes Type, then the nested message, then the unknown bytes. A null
            // ActionParameters produces no bytes for tag 2.
            override fun encode(writer: ProtoWriter, value: TReaction) {
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
                TReaction.TActionParameters.ADAPTER.encodeWithTag(writer, 2, value.ActionParameters)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward encode, so the output bytes match it.
            override fun encode(writer: ReverseProtoWriter, value: TReaction) {
                writer.writeBytes(value.unknownFields)
                TReaction.TActionParameters.ADAPTER.encodeWithTag(writer, 2, value.ActionParameters)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
            }

            // Starts from "" and null, so an empty input decodes to a message equal to
            // TReaction().
            override fun decode(reader: ProtoReader): TReaction {
                var Type: String = ""
                var ActionParameters: TReaction.TActionParameters? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Type = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 2 replaces the earlier nested value rather than merging
                        // into it.
                        2 -> ActionParameters = TReaction.TActionParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TReaction(
                    Type = Type,
                    ActionParameters = ActionParameters,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested parameters, if present, and clears unknown bytes, while Type
            // stays as is.
            override fun redact(value: TReaction): TReaction = value.copy(
                ActionParameters = value.ActionParameters?.let(TReaction.TActionParameters.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        
        /**
         * Creator that lets TReaction be passed in a Parcel, encoded and decoded with ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TReaction> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Shortcut for Builder().apply(body).build(); fields left unset inside body keep their
         * defaults.
         */
        inline fun build(body: Builder.() -> Unit): TReaction = Builder().apply(body).build()
    }
}
