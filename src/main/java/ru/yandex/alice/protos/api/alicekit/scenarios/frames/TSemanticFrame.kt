/*
 * Two Wire protobuf messages: a frame with a Name and a repeated list of slots, and the nested
 * slot type holding Name, Type and Value strings. In each message the builder, copy and ADAPTER
 * move the same fields, and any field added must be handled in all of them. The ADAPTER's size,
 * forward-encode, reverse-encode and decode methods must agree on tags and on skipping empty
 * strings. The frame's adapter delegates each slot to TSlot.ADAPTER. Unknown fields are kept
 * through decode and encode and are dropped by redact.
 */
package ru.yandex.alice.protos.api.alicekit.scenarios.frames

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TSemanticFrame(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "name",
        schemaIndex = 0,
    )
    @JvmField
    val Name: String = "",
    Slots: List<TSlot> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.AndroidMessage<TSemanticFrame, TSemanticFrame.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated, so each slot travels as its own length-delimited record and decoding
     * appends them in wire order.
     */
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.scenarios.frames.TSemanticFrame${'$'}TSlot#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "slots",
        schemaIndex = 1,
    )
    @JvmField
    val Slots: List<TSlot> = immutableCopyOf("Slots", Slots)

    /**
     * Under proto3 all three strings default to empty, and an empty string is never written, so a
     * decoded slot cannot tell a missing field from an empty one.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TSlot(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "name",
            schemaIndex = 0,
        )
        @JvmField
        val Name: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "type",
            schemaIndex = 1,
        )
        @JvmField
        val Type: String = "",
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "value",
            schemaIndex = 2,
        )
        @JvmField
        val Value: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : com.squareup.wire.AndroidMessage<TSlot, TSlot.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Name = Name
            builder.Type = Type
            builder.Value = Value
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSlot) return false
            return unknownFields == other.unknownFields &&
                    Name == other.Name &&
                    Type == other.Type &&
                    Value == other.Value
        }

        // Message's cached hashCode starts at 0, so the value is computed once and reused; a
        // result that happens to be 0 is simply recomputed on each call. Each field folds in as
        // result * 37 + field hash, in declaration order.
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Name.hashCode()
                result = result * 37 + Type.hashCode()
                result = result * 37 + Value.hashCode()
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // All three fields are listed even when empty, each passed through sanitize.
            result += """Name=${sanitize(Name)}"""
            result += """Type=${sanitize(Type)}"""
            result += """Value=${sanitize(Value)}"""
            return result.joinToString(
                prefix = "TSlot{",
                separator = ", ",
                postfix = "}",
            )
        }

        public fun copy(
            Name: String = this.Name,
            Type: String = this.Type,
            Value: String = this.Value,
            unknownFields: ByteString = this.unknownFields
        ): TSlot = TSlot(Name, Type, Value, unknownFields)

        public class Builder : com.squareup.wire.Message.Builder<TSlot, Builder>() {
            @JvmField
            public var Name: String = ""

            @JvmField
            public var Type: String = ""

            @JvmField
            public var Value: String = ""

            public fun Name(Name: String): Builder {
                this.Name = Name
                return this
            }

            public fun Type(Type: String): Builder {
                this.Type = Type
                return this
            }

            public fun Value(Value: String): Builder {
                this.Value = Value
                return this
            }

            override fun build(): TSlot = TSlot(Name, Type, Value, buildUnknownFields())
        }

        public companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            public val ADAPTER: ProtoAdapter<TSlot> = object : ProtoAdapter<TSlot>(
                FieldEncoding.LENGTH_DELIMITED,
                TSlot::class,
                "type.googleapis.com/NAlice.NAliceApi.TSemanticFrame.TSlot",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/scenarios/frames/frame.proto"
            ) {
                // Must skip empty strings exactly as encode does, because this size is used as the
                // length prefix when a slot is nested in a frame; a mismatch would corrupt the
                // enclosing message.
                public override fun encodedSize(value: TSlot): Int {
                    var size = value.unknownFields.size
                    if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
                    if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Type)
                    if (value.Value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Value)
                    return size
                }

                // Fields go out in ascending tag order, with the unknown bytes appended last.
                public override fun encode(writer: ProtoWriter, value: TSlot) {
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
                    if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                    if (value.Value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Value)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer takes fields in descending tag order.
                public override fun encode(writer: ReverseProtoWriter, value: TSlot) {
                    // Writing the unknown bytes first puts them at the end of the output, matching
                    // the forward encoder's layout.
                    writer.writeBytes(value.unknownFields)
                    if (value.Value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Value)
                    if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
                }

                public override fun decode(reader: ProtoReader): TSlot {
                    // Defaults stay empty for absent tags; if a tag repeats in the input, the last
                    // value read wins.
                    var Name: String = ""
                    var Type: String = ""
                    var Value: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Name = ProtoAdapter.STRING.decode(reader)
                            2 -> Type = ProtoAdapter.STRING.decode(reader)
                            3 -> Value = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSlot(
                        Name = Name,
                        Type = Type,
                        Value = Value,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps Name, Type and Value and drops only the unknown fields.
                public override fun redact(value: TSlot): TSlot = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            public val CREATOR: Parcelable.Creator<TSlot> = AndroidMessage.newCreator(ADAPTER)

            public inline fun build(body: Builder.() -> Unit): TSlot = Builder().apply(body).build()
        }
    }

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Name = Name
        // The builder receives the frame's own list; only the Slots(...) setter runs the
        // null-element check.
        builder.Slots = Slots
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSemanticFrame) return false
        return unknownFields == other.unknownFields &&
                Name == other.Name &&
                Slots == other.Slots
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Name.hashCode()
            // List hashCode combines each slot's cached hash, so equal slot lists in the same
            // order hash alike; reordering slots changes the result.
            result = result * 37 + Slots.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Name=${sanitize(Name)}"""
        // Name is always shown, while Slots appears only when non-empty, e.g. a frame with no
        // slots prints only its Name entry.
        if (Slots.isNotEmpty()) result += """Slots=$Slots"""
        return result.joinToString(
            prefix = "TSemanticFrame{",
            separator = ", ",
            postfix = "}",
        )
    }

    public fun copy(
        Name: String = this.Name,
        Slots: List<TSlot> = this.Slots,
        unknownFields: ByteString = this.unknownFields
    ): TSemanticFrame = TSemanticFrame(Name, Slots, unknownFields)

    /**
     * Assigning the Slots property directly skips checkElementsNotNull, leaving null elements to
     * be caught when build() passes the list through immutableCopyOf.
     */
    public class Builder : com.squareup.wire.Message.Builder<TSemanticFrame, Builder>() {
        @JvmField
        public var Name: String = ""

        @JvmField
        public var Slots: List<TSlot> = emptyList()

        public fun Name(Name: String): Builder {
            this.Name = Name
            return this
        }

        public fun Slots(Slots: List<TSlot>): Builder {
            // Rejects a list containing null before storing it.
            checkElementsNotNull(Slots)
            this.Slots = Slots
            return this
        }

        // The constructor copies Slots, so later changes to a mutable list held by the builder do
        // not reach the built frame.
        override fun build(): TSemanticFrame = TSemanticFrame(Name, Slots, buildUnknownFields())
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TSemanticFrame> = object : ProtoAdapter<TSemanticFrame>(
            FieldEncoding.LENGTH_DELIMITED,
            TSemanticFrame::class,
            "type.googleapis.com/NAlice.NAliceApi.TSemanticFrame",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/scenarios/frames/frame.proto"
        ) {
            public override fun encodedSize(value: TSemanticFrame): Int {
                var size = value.unknownFields.size
                if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
                // An empty list adds 0 bytes. Otherwise each slot adds its tag, its length prefix
                // and its own encoded size, e.g. two slots with non-empty names each count
                // separately.
                size += TSlot.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Slots)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TSemanticFrame) {
                if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
                // Slots are written after Name in list order, each as a separate tag-2 record
                // produced by TSlot.ADAPTER.
                TSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Slots)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes fields in descending tag order.
            public override fun encode(writer: ReverseProtoWriter, value: TSemanticFrame) {
                writer.writeBytes(value.unknownFields)
                // Writing slots before Name on the reverse writer places them after Name in the
                // final bytes, the same layout the forward encoder gives.
                TSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Slots)
                if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
            }

            public override fun decode(reader: ProtoReader): TSemanticFrame {
                var Name: String = ""
                // Each tag-2 record appends one decoded slot, so wire order becomes list order and
                // no records are merged.
                val Slots: MutableList<TSlot> = mutableListOf()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Name = ProtoAdapter.STRING.decode(reader)
                        2 -> Slots.add(TSlot.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TSemanticFrame(
                    Name = Name,
                    Slots = Slots,
                    unknownFields = unknownFields
                )
            }

            public override fun redact(value: TSemanticFrame): TSemanticFrame = value.copy(
                Slots = value.Slots.redactElements(TSlot.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TSemanticFrame> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Inside the lambda, assigning the Slots property directly bypasses the setter's
         * null-element check.
         */
        public inline fun build(body: Builder.() -> Unit): TSemanticFrame = Builder().apply(body).build()
    }
}
