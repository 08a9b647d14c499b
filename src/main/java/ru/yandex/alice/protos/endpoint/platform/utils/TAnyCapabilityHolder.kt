/*
 * Pairs an encoded capability payload with the ECapabilityType that names its kind, using the
 * platform utils TCapability enum for field 2. Fields use proto3 implicit presence: encode and
 * encodedSize skip an empty payload and the UnknownCapabilityType default, and decode starts from
 * those defaults, so an all-default holder is zero bytes on the wire. Unrecognised tags, and
 * field-2 numbers the enum does not list, are kept in unknownFields and written after the known
 * fields, so a decode-then-encode keeps them.
 */
package ru.yandex.alice.protos.endpoint.platform.utils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A capability message of any type: its encoded bytes and the type that tells how to read them.
 */
class TAnyCapabilityHolder(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rawCapability",
    schemaIndex = 0,
  )
  val rawCapability: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.endpoint.platform.utils.TCapability${'$'}ECapabilityType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "capabilityType",
    schemaIndex = 1,
  )
  val capabilityType: TCapability.ECapabilityType = TCapability.ECapabilityType.UnknownCapabilityType,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAnyCapabilityHolder, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAnyCapabilityHolder) return false
    if (unknownFields != other.unknownFields) return false
    if (rawCapability != other.rawCapability) return false
    if (capabilityType != other.capabilityType) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash where 0 means not yet computed; the first call folds
    // unknownFields, rawCapability and capabilityType with multiplier 37 and stores the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rawCapability.hashCode()
      result = result * 37 + capabilityType.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String =
    "TAnyCapabilityHolder{rawCapability=$rawCapability, capabilityType=$capabilityType}"

  fun copy(
    rawCapability: ByteString = this.rawCapability,
    capabilityType: TCapability.ECapabilityType = this.capabilityType,
    unknownFields: ByteString = this.unknownFields,
  ): TAnyCapabilityHolder = TAnyCapabilityHolder(rawCapability, capabilityType, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAnyCapabilityHolder> = object : ProtoAdapter<TAnyCapabilityHolder>(
      FieldEncoding.LENGTH_DELIMITED,
      TAnyCapabilityHolder::class,
      "type.googleapis.com/NAlice.TAnyCapabilityHolder",
      Syntax.PROTO_3,
      null,
      "alice/protos/endpoint/capability.proto"
    ) {
      override fun encodedSize(`value`: TAnyCapabilityHolder): Int {
        var size = value.unknownFields.size
        // Example: a 3-byte payload costs 1 tag byte, 1 length byte and 3 data bytes, and
        // AliceCapabilityType (1) costs 1 tag byte and 1 varint byte, so 7 bytes plus any unknown
        // bytes.
        if (value.rawCapability != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.rawCapability)
        if (value.capabilityType != TCapability.ECapabilityType.UnknownCapabilityType) {
          size += TCapability.ECapabilityType.ADAPTER.encodedSizeWithTag(2, value.capabilityType)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TAnyCapabilityHolder) {
        // Known fields go out in tag order, then the unknown bytes, matching what decode will
        // later collect.
        if (value.rawCapability != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.rawCapability)
        if (value.capabilityType != TCapability.ECapabilityType.UnknownCapabilityType) {
          TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 2, value.capabilityType)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TAnyCapabilityHolder) {
        // The reverse writer fills its buffer from the end, so fields are written last-first to
        // give the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.capabilityType != TCapability.ECapabilityType.UnknownCapabilityType) {
          TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 2, value.capabilityType)
        }
        if (value.rawCapability != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.rawCapability)
      }

      override fun decode(reader: ProtoReader): TAnyCapabilityHolder {
        var rawCapability: ByteString = ByteString.EMPTY
        var capabilityType: TCapability.ECapabilityType = TCapability.ECapabilityType.UnknownCapabilityType
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the later payload replaces the earlier one.
            1 -> rawCapability = ProtoAdapter.BYTES.decode(reader)
            2 -> try {
              capabilityType = TCapability.ECapabilityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no ECapabilityType entry, say 7, leaves capabilityType at its
              // current value and is saved as a varint unknown field, so it is written back on
              // encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent fields come back as their defaults: empty payload and UnknownCapabilityType.
        return TAnyCapabilityHolder(rawCapability, capabilityType, unknownFields)
      }

      // Only the unknown bytes are removed; payload and type survive redaction.
      override fun redact(`value`: TAnyCapabilityHolder): TAnyCapabilityHolder =
        value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
