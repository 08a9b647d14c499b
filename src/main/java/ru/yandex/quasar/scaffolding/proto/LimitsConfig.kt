/*
 * A proto2 message with one optional unsigned 64-bit field, tag 1, which also keeps any
 * unrecognised wire fields as raw bytes. ADAPTER does all serialisation: it sizes and writes the
 * field plus the kept bytes, and it reads them back. Instances are immutable, so changes go
 * through copy or through newBuilder, which seeds a Builder from the current values. CREATOR moves
 * the message across Android parcels by way of the same ADAPTER.
 */
package ru.yandex.quasar.scaffolding.proto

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
import okio.ByteString

public class LimitsConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 0
  )
  @JvmField
  public val fileno_limit: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LimitsConfig, LimitsConfig.Builder>(ADAPTER, unknownFields) {
  public fun copy(fileno_limit: Long? = this.fileno_limit, unknownFields: ByteString =
      this.unknownFields): LimitsConfig = LimitsConfig(fileno_limit, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same fileno_limit but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LimitsConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (fileno_limit != other.fileno_limit) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not computed yet". A message
    // whose hash really is 0 is recomputed on every call, which is harmless because the fields
    // never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (fileno_limit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an empty message prints as "LimitsConfig{}".
    if (fileno_limit != null) result += """fileno_limit=$fileno_limit"""
    return result.joinToString(prefix = "LimitsConfig{", separator = ", ", postfix = "}")
  }

  public override fun newBuilder(): Builder {
    val result = Builder()
    result.fileno_limit = fileno_limit
    result.addUnknownFields(unknownFields)
    return result
  }

  public class Builder : Message.Builder<LimitsConfig, Builder>() {
    @JvmField
    public var fileno_limit: Long? = null

    public fun fileno_limit(fileno_limit: Long?): Builder {
      this.fileno_limit = fileno_limit
      return this
    }

    public override fun build(): LimitsConfig = LimitsConfig(fileno_limit, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LimitsConfig> = object : ProtoAdapter<LimitsConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      LimitsConfig::class, 
      "type.googleapis.com/LimitsConfig", 
      Syntax.PROTO_2, 
      null, 
      "yandex_io/scaffolding/proto/config.proto"
    ) {
      public override fun encodedSize(`value`: LimitsConfig): Int {
        var size = value.unknownFields.size
        // An absent value adds 0 bytes. A value of 1024 adds 1 key byte and 2 varint bytes, for 3
        // in total.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.fileno_limit)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LimitsConfig) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.fileno_limit)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in the opposite order
      // to the forward encode. The unknown bytes still end up after field 1.
      public override fun encode(writer: ReverseProtoWriter, `value`: LimitsConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.fileno_limit)
      }

      public override fun decode(reader: ProtoReader): LimitsConfig {
        var fileno_limit: Long? = null
        // forEachTag reads until the message ends and returns every tag not handled here, buffered
        // by readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fileno_limit = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LimitsConfig(
          fileno_limit = fileno_limit,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are dropped; fileno_limit is kept as it is.
      public override fun redact(`value`: LimitsConfig): LimitsConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<LimitsConfig> = AndroidMessage.newCreator(ADAPTER)

    /**
     * block runs on a fresh Builder before build, so any field it does not set stays null.
     */
    public inline fun build(crossinline block: Builder.() -> Unit): LimitsConfig = Builder().apply(block).build()

    private const val serialVersionUID: Long = 0L
  }
}
