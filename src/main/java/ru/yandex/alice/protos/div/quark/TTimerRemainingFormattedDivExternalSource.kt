/*
 * Holds a proto3 message with one string field, TimerId under tag 2, and keeps any unrecognized
 * tags as raw bytes in unknownFields. The companion ADAPTER converts it to and from the wire
 * format. Decoding keeps tag 2 and stores every other tag as unknown bytes. Both encoders leave
 * TimerId out when it is empty, so an empty and an absent TimerId produce the same bytes.
 */
package ru.yandex.alice.protos.div.quark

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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTimerRemainingFormattedDivExternalSource(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timer_id",
    schemaIndex = 0,
  )
  public val TimerId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTimerRemainingFormattedDivExternalSource, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTimerRemainingFormattedDivExternalSource) return false
    // Two instances that differ only in unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (TimerId != other.TimerId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a value whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + TimerId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only TimerId is printed; unknownFields never appear in the text.
    result += """TimerId=${sanitize(TimerId)}"""
    return result.joinToString(prefix = "TTimerRemainingFormattedDivExternalSource{", separator = ", ", postfix = "}")
  }

  public fun copy(TimerId: String = this.TimerId, unknownFields: ByteString = this.unknownFields):
      TTimerRemainingFormattedDivExternalSource = TTimerRemainingFormattedDivExternalSource(TimerId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTimerRemainingFormattedDivExternalSource> = object :
        ProtoAdapter<TTimerRemainingFormattedDivExternalSource>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTimerRemainingFormattedDivExternalSource::class, 
      "type.googleapis.com/NAlice.TTimerRemainingFormattedDivExternalSource", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/div/div_external_variable_sources.proto"
    ) {
      override fun encodedSize(value: TTimerRemainingFormattedDivExternalSource): Int {
        var size = value.unknownFields.size
        // Must add up exactly what encode writes: the unknown bytes plus the tag-2 field only when
        // TimerId is non-empty.
        if (value.TimerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.TimerId)
        return size
      }

      // ReverseProtoWriter fills its buffer back to front, so writing the unknown bytes first puts
      // them after TimerId, matching the ProtoWriter order below.
      override fun encode(writer: ReverseProtoWriter, value: TTimerRemainingFormattedDivExternalSource) {
        writer.writeBytes(value.unknownFields)
        if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
      }

      override fun encode(writer: ProtoWriter, value: TTimerRemainingFormattedDivExternalSource) {
        if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TTimerRemainingFormattedDivExternalSource {
        var TimerId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 occurs more than once, the last value read wins.
            2 -> TimerId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TTimerRemainingFormattedDivExternalSource(
          TimerId = TimerId,
          unknownFields = unknownFields
        )
      }

      // Keeps TimerId as is and clears only the unknown bytes.
      override fun redact(value: TTimerRemainingFormattedDivExternalSource): TTimerRemainingFormattedDivExternalSource = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }


    private const val serialVersionUID: Long = 0L
  }
}
