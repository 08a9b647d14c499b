/*
 * Defines a proto3 message with one optional string field and preserved unknown bytes, serialized
 * by a Wire adapter. Values come from the constructor, copy, the fluent Builder or the build
 * block, and newBuilder turns a message back into a Builder. The companion ADAPTER sizes, encodes,
 * decodes and redacts it, and CREATOR reuses that adapter for Android parcels.
 */
package ru.yandex.alice.megamind.protos.common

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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class THashPuids(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    jsonName = "alice",
  )
  @JvmField
  val Alice: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<THashPuids, THashPuids.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a new message and leaves this one untouched; redact uses it to clear only the unknown
   * bytes.
   */
  fun copy(Alice: String? = this.Alice, unknownFields: ByteString = this.unknownFields):
      THashPuids = THashPuids(Alice, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is THashPuids) return false
    return unknownFields == other.unknownFields
        && Alice == other.Alice
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited field; a result of 0 counts as not cached and is
    // recomputed, and a null Alice contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Alice.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Alice = Alice
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (Alice != null) result += """Alice=${sanitize(Alice)}"""
    // A null Alice gives THashPuids{}, otherwise THashPuids{Alice=...} with the value passed
    // through sanitize.
    return result.joinToString(prefix = "THashPuids{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<THashPuids, Builder>() {
    @JvmField
    var Alice: String? = null

    /**
     * Returns the same Builder so calls can be chained before build.
     */
    fun Alice(Alice: String?): Builder {
      this.Alice = Alice
      return this
    }

    override fun build(): THashPuids = THashPuids(Alice, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<THashPuids> = object : ProtoAdapter<THashPuids>(
      FieldEncoding.LENGTH_DELIMITED, 
      THashPuids::class, 
      "type.googleapis.com/NAlice.THashPuids", 
      Syntax.PROTO_3, 
      null, 
      "alice/megamind/protos/common/hash_puids.proto"
    ) {
      override fun encodedSize(`value`: THashPuids): Int {
        var size = value.unknownFields.size
        // A null Alice is not written, so it adds nothing, and a message with no value and no
        // unknown bytes sizes to 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Alice)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: THashPuids) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Alice)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: THashPuids) {
        // Unknown bytes go first because the reverse writer builds back to front, so they end up
        // after tag 1 as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Alice)
      }

      override fun decode(reader: ProtoReader): THashPuids {
        var Alice: String? = null
        // Collects unknown tags into the returned bytes; a repeated tag 1 keeps the last string
        // read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Alice = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return THashPuids(
          Alice = Alice,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: THashPuids): THashPuids = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<THashPuids> = AndroidMessage.newCreator(ADAPTER)

    @JvmSynthetic
    inline fun build(block: THashPuids.Builder.() -> Unit): THashPuids = Builder().apply(block).build()

    private const val serialVersionUID: Long = 0L
  }
}
