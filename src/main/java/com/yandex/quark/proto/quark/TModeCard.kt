/*
 * TModeCard and its nested TRequestMode are two nested protobuf messages whose companion ADAPTER
 * objects turn instances into bytes and back. The outer adapter hands field 1 to the inner
 * adapter, and the inner adapter hands its mode to the EMode enum adapter. Fields whose tags are
 * not recognised are collected into unknownFields on decode and written back after known fields on
 * encode, so they survive a round trip. hashCode is computed lazily and stored in the inherited
 * hashCode field.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * request_mode is optional: null means field 1 was absent on the wire, and nothing is written for
 * it.
 */
class TModeCard(
  val request_mode: TModeCard.TRequestMode?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TModeCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws, so copies must be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TModeCard) return false
    if (unknownFields != other.unknownFields) return false
    if (request_mode != other.request_mode) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet, so an object whose real hash is 0
    // recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_mode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_mode != null) result += """request_mode=$request_mode"""
    return result.joinToString(prefix = "TModeCard{", separator = ", ", postfix = "}")
  }

  /**
   * mode is non-null because proto3 treats UNKNOWN (0) as the default, so an absent field and an
   * explicit UNKNOWN decode to the same value.
   */
  class TRequestMode(
    val mode: EMode,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TRequestMode, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRequestMode) return false
      if (unknownFields != other.unknownFields) return false
      if (mode != other.mode) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mode.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """mode=$mode"""
      return result.joinToString(prefix = "TRequestMode{", separator = ", ", postfix = "}")
    }

    enum class EMode(
      override val value: Int,
    ) : WireEnum {
      UNKNOWN(0),
      LIVE(1),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EMode> = object : EnumAdapter<EMode>(
          EMode::class,
          Syntax.PROTO_3,
          UNKNOWN
        ) {
          // Returning null for any other number makes EnumAdapter reject the value during decode.
          override fun fromValue(value: Int): EMode? = when (value) {
            0 -> UNKNOWN
            1 -> LIVE
            else -> null
          }
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TRequestMode> = object : ProtoAdapter<TRequestMode>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRequestMode::class, 
        "type.googleapis.com/quark.core.proto.TModeCard.TRequestMode", 
        Syntax.PROTO_3, 
        null, 
        "cards.proto"
      ) {
        override fun encodedSize(`value`: TRequestMode): Int {
          var size = value.unknownFields.size
          // UNKNOWN is skipped to match proto3 default omission; LIVE costs one key byte plus one
          // varint byte, so the size is 2 plus the unknown bytes.
          if (value.mode != EMode.UNKNOWN) size += EMode.ADAPTER.encodedSizeWithTag(1, value.mode)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TRequestMode) {
          if (value.mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output back to front, so unknown fields are written first here
        // and end up after field 1, matching the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TRequestMode) {
          writer.writeBytes(value.unknownFields)
          if (value.mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
        }

        override fun decode(reader: ProtoReader): TRequestMode {
          // Starts at the default so a message without field 1 decodes to UNKNOWN, and a repeated
          // field 1 keeps the last value read.
          var mode: TRequestMode.EMode = EMode.UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // On a number such as 5, mode keeps its previous value, and the raw 5 is stored as a
              // varint with tag 1 so that re-encoding emits it again.
              1 -> try {
                mode = EMode.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return TRequestMode(
            mode = mode,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are dropped; the enum carries nothing to hide.
        override fun redact(`value`: TRequestMode): TRequestMode = TRequestMode(
          mode = value.mode,
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TModeCard> = object : ProtoAdapter<TModeCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TModeCard::class, 
      "type.googleapis.com/quark.core.proto.TModeCard", 
      Syntax.PROTO_3, 
      null, 
      "cards.proto"
    ) {
      override fun encodedSize(`value`: TModeCard): Int {
        var size = value.unknownFields.size
        // A null request_mode adds no bytes; a LIVE one adds 1 key byte, 1 length byte and 2 body
        // bytes, giving 4.
        size += TRequestMode.ADAPTER.encodedSizeWithTag(1, value.request_mode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TModeCard) {
        TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.request_mode)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TModeCard) {
        writer.writeBytes(value.unknownFields)
        TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.request_mode)
      }

      override fun decode(reader: ProtoReader): TModeCard {
        var request_mode: TModeCard.TRequestMode? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later field 1 replaces the earlier nested message instead of merging into it.
            1 -> request_mode = TRequestMode.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TModeCard(
          request_mode = request_mode,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message, so unknown fields are cleared at both levels.
      override fun redact(`value`: TModeCard): TModeCard = TModeCard(
        request_mode = value.request_mode?.let(TRequestMode.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
