/*
 * Holds an immutable protobuf message with five optional double fields (Lat, Lon, Accuracy,
 * Recency, Speed), where null means the field is absent. The Builder collects values, either from
 * setter chains or from ADAPTER.decode, and build() turns them into a TLocation. ADAPTER turns
 * instances back into bytes, and CREATOR reuses it for Android parcels. Tags it does not recognize
 * are kept as unknownFields, and they pass through decode, builder, copy and encode so a round
 * trip keeps them.
 */
package ru.yandex.alice.megamind.protos.common

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException
import java.util.ArrayList

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TLocation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "lat",
        schemaIndex = 0
    )
    val Lat: Double? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "lon",
        schemaIndex = 1
    )
    val Lon: Double? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "accuracy",
        schemaIndex = 2
    )
    val Accuracy: Double? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "recency",
        schemaIndex = 3
    )
    val Recency: Double? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "speed",
        schemaIndex = 4
    )
    val Speed: Double? = null,
    /** Bytes filtered out during parsing. Returned during serialization to support proto extensions.  */
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TLocation, TLocation.Builder>(ADAPTER, unknownFields) {
    class Builder : com.squareup.wire.Message.Builder<TLocation, Builder>() {
        @JvmField
        var Lat: Double? = null

        @JvmField
        var Lon: Double? = null

        @JvmField
        var Accuracy: Double? = null

        @JvmField
        var Recency: Double? = null

        @JvmField
        var Speed: Double? = null
        fun Lat(Lat: Double?): Builder {
            this.Lat = Lat
            return this
        }

        fun Lon(Lon: Double?): Builder {
            this.Lon = Lon
            return this
        }

        fun Accuracy(Accuracy: Double?): Builder {
            this.Accuracy = Accuracy
            return this
        }

        fun Recency(Recency: Double?): Builder {
            this.Recency = Recency
            return this
        }

        fun Speed(Speed: Double?): Builder {
            this.Speed = Speed
            return this
        }

        /**
         * Passes on the unknown fields gathered through addUnknownFields, so bytes read by decode
         * or carried over by newBuilder appear in the built message.
         */
        override fun build(): TLocation {
            return TLocation(
                Lat = Lat,
                Lon = Lon,
                Accuracy = Accuracy,
                Recency = Recency,
                Speed = Speed,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Each parameter defaults to the current value, so unknownFields survive unless a caller
     * overrides them; redact relies on this to clear only that part.
     */
    fun copy(
        Lat: Double? = this.Lat,
        Lon: Double? = this.Lon,
        Accuracy: Double? = this.Accuracy,
        Recency: Double? = this.Recency,
        Speed: Double? = this.Speed,
        unknownFields: ByteString = this.unknownFields
    ): TLocation {
        return TLocation(Lat, Lon, Accuracy, Recency, Speed, unknownFields)
    }

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() gives a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Lat = Lat
        builder.Lon = Lon
        builder.Accuracy = Accuracy
        builder.Recency = Recency
        builder.Speed = Speed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in the comparison, so two messages with the same five values but
     * different unparsed bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TLocation) return false
        return unknownFields == other.unknownFields
                && Lat == other.Lat
                && Lon == other.Lon
                && Accuracy == other.Accuracy
                && Recency == other.Recency
                && Speed == other.Speed
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
     * that really comes out as 0 is recomputed on every call. Each field is folded in as result *
     * 37 plus its hash, and a null field adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Lat.hashCode()
            result = result * 37 + Lon.hashCode()
            result = result * 37 + Accuracy.hashCode()
            result = result * 37 + Recency.hashCode()
            result = result * 37 + Speed.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and leaves unknown fields out, so a message with no values set
     * prints as TLocation{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (Lat != null) result += "Lat=$Lat"
        if (Lon != null) result += "Lon=$Lon"
        if (Accuracy != null) result += "Accuracy=$Accuracy"
        if (Recency != null) result += "Recency=$Recency"
        if (Speed != null) result += "Speed=$Speed"
        return result.joinToString(prefix = "TLocation{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The single codec for this type; the constructor hands it to AndroidMessage, and CREATOR
         * and Builder-based decoding depend on it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TLocation> = object : ProtoAdapter<TLocation>(
            FieldEncoding.LENGTH_DELIMITED,
            TLocation::class,
            "type.googleapis.com/NAlice.TLocation",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/location.proto"
        ) {
            // Null fields add 0. A set double takes a one-byte tag plus 8 fixed bytes, so a
            // message with only Lat and Lon and no unknown fields measures 9 + 9 = 18 bytes.
            override fun encodedSize(value: TLocation): Int {
                var result = value.unknownFields.size
                result += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.Lat)
                result += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Lon)
                result += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.Accuracy)
                result += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.Recency)
                result += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.Speed)
                return result
            }

            // Fields go out in ascending tag order, and null fields are skipped; the preserved
            // unknown bytes follow at the end.
            override fun encode(writer: ProtoWriter, value: TLocation) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.Lat)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Lon)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.Accuracy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.Recency)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.Speed)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer back to front, so the calls run in the
            // opposite order to produce the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TLocation) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.Speed)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.Recency)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.Accuracy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Lon)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.Lat)
            }

            // Reads tags until nextTag returns -1. If a tag repeats, the later value overwrites
            // the earlier one. Unrecognized tags are handed to readUnknownField, and their bytes
            // are collected when the message closes with the token from beginMessage.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TLocation {
                val builder = Builder()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) {
                        break
                    }
                    when (tag) {
                        1 -> builder.Lat = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> builder.Lon = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> builder.Accuracy = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> builder.Recency = ProtoAdapter.DOUBLE.decode(reader)
                        5 -> builder.Speed = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token))
                return builder.build()
            }

            // None of the five values is dropped; only the unknown bytes are cleared.
            override fun redact(value: TLocation): TLocation {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Builds Android Parcelable support on top of ADAPTER, so parcelling writes the same
         * protobuf bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TLocation> = AndroidMessage.newCreator(ADAPTER)
        private const val serialVersionUID = 0L

        /**
         * Gives a builder-block form, for example TLocation.build { Lat = 1.5; Speed = 2.0 },
         * which leaves Lon, Accuracy and Recency null.
         */
        inline fun build(body: Builder.() -> Unit): TLocation {
            return Builder().apply(body).build()
        }
    }
}
