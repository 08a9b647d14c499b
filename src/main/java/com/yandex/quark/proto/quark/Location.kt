/*
 * Models a reading of five optional double fields, tags 1 to 5, and converts it to and from
 * protobuf wire bytes through its ADAPTER. Each field uses null for absence, so a present 0.0 is
 * still written and survives a round trip. encodedSize, both encode methods and decode walk the
 * same five tags, so adding a field means updating each of them with matching tag numbers. Unknown
 * tags are kept in unknownFields, compared in equals and hashing, and dropped by redact.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Location(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val recency_ms: Double? = null,
    val accuracy: Double? = null,
    val speed: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build instances through the constructor with named arguments.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) {
            return false
        }
        return unknownFields == other.unknownFields &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                recency_ms == other.recency_ms &&
                accuracy == other.accuracy &&
                speed == other.speed
    }

    /**
     * Cached after the first call in the base class field; a computed value of 0 cannot be told
     * apart from not-yet-computed and is recomputed each time. Each null field contributes 0
     * before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + recency_ms.hashCode()
            result = result * 37 + accuracy.hashCode()
            result = result * 37 + speed.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are omitted, so a Location with only latitude and longitude prints just those
     * two entries inside Location{...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (latitude != null) {
            result += "latitude=$latitude"
        }
        if (longitude != null) {
            result += "longitude=$longitude"
        }
        if (recency_ms != null) {
            result += "recency_ms=$recency_ms"
        }
        if (accuracy != null) {
            result += "accuracy=$accuracy"
        }
        if (speed != null) {
            result += "speed=$speed"
        }
        return result.joinToString(", ", "Location{", "}")
    }

    companion object {
        /**
         * The adapter declares proto2 syntax, matching the nullable fields: presence is tracked
         * per field rather than inferred from default values.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
            FieldEncoding.LENGTH_DELIMITED, 
            Location::class, 
            "type.googleapis.com/quark.core.proto.Location", 
            Syntax.PROTO_2, 
            null, 
            "location.proto"
        ) {
            // Each non-null double costs 9 bytes: a one-byte key, since tags 1 to 5 combined with
            // the fixed 64-bit wire type all stay below 128, plus 8 value bytes; null fields add
            // 0. For example, latitude and longitude set with no unknown bytes gives 18.
            override fun encodedSize(value: Location): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.recency_ms)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
                return size
            }

            // Writes fields in ascending tag order, then appends the retained unknown bytes after
            // them.
            override fun encode(writer: ProtoWriter, value: Location) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.recency_ms)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown bytes first and then tags from 5
            // down to 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Location) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.recency_ms)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            }

            override fun decode(reader: ProtoReader): Location {
                // Every field starts null so any tag missing from the input stays absent rather
                // than becoming 0.0.
                var latitude: Double? = null
                var longitude: Double? = null
                var recency_ms: Double? = null
                var accuracy: Double? = null
                var speed: Double? = null
                // If a tag repeats, the last decoded value wins; unrecognised tags are collected
                // by readUnknownField and returned by forEachTag as the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> recency_ms = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
                        5 -> speed = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Location(
                    latitude = latitude,
                    longitude = longitude,
                    recency_ms = recency_ms,
                    accuracy = accuracy,
                    speed = speed,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps all five values unchanged and removes only the unknown bytes.
            override fun redact(value: Location): Location = Location(
                latitude = value.latitude,
                longitude = value.longitude,
                recency_ms = value.recency_ms,
                accuracy = value.accuracy,
                speed = value.speed,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
