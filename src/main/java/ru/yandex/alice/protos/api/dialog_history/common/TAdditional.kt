/*
 * Holds two optional flags as an immutable proto3 message and moves them between objects, the
 * binary wire form and Android parcels. Instances come from the constructor, the Builder or copy,
 * and newBuilder turns one back into a Builder with the same values. The companion ADAPTER does
 * all encoding, decoding, sizing and redaction, and CREATOR is built from it. Tags the adapter
 * does not recognise are kept as unknownFields bytes, so they survive a decode followed by a
 * re-encode.
 */
package ru.yandex.alice.protos.api.dialog_history.common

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
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TAdditional(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "has_active_request",
    schemaIndex = 0,
  )
  @JvmField
  public val HasActiveRequest: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "require_attention",
    schemaIndex = 1,
  )
  @JvmField
  public val RequireAttention: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TAdditional, TAdditional.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both flags and the unknown bytes, so calling build on the result at once gives an
   * instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.HasActiveRequest = HasActiveRequest
    builder.RequireAttention = RequireAttention
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAdditional) return false
    // Unknown bytes count toward equality, so two messages with the same flags but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (HasActiveRequest != other.HasActiveRequest) return false
    if (RequireAttention != other.RequireAttention) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call; a null flag contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + HasActiveRequest.hashCode()
      result = result * 37 + RequireAttention.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null flags are printed, so HasActiveRequest true with RequireAttention null gives
    // TAdditional{HasActiveRequest=true}.
    if (HasActiveRequest != null) result += """HasActiveRequest=$HasActiveRequest"""
    if (RequireAttention != null) result += """RequireAttention=$RequireAttention"""
    return result.joinToString(prefix = """TAdditional{""", separator = """, """, postfix = """}""")
  }

  /**
   * Any argument left out keeps this instance's value, unknown bytes included.
   */
  public fun copy(
    HasActiveRequest: Boolean? = this.HasActiveRequest,
    RequireAttention: Boolean? = this.RequireAttention,
    unknownFields: ByteString = this.unknownFields,
  ): TAdditional = TAdditional(HasActiveRequest, RequireAttention, unknownFields)

  /**
   * Mutable counterpart of the message: each setter returns the builder for chaining, and a field
   * never set stays null.
   */
  public class Builder : Message.Builder<TAdditional, Builder>() {
    @JvmField
    public var HasActiveRequest: Boolean? = null

    @JvmField
    public var RequireAttention: Boolean? = null

    public fun HasActiveRequest(HasActiveRequest: Boolean?): Builder = apply {
      this.HasActiveRequest = HasActiveRequest
    }

    public fun RequireAttention(RequireAttention: Boolean?): Builder = apply {
      this.RequireAttention = RequireAttention
    }

    // Any bytes passed to addUnknownFields on this builder are gathered here into the new message.
    public override fun build(): TAdditional = TAdditional(
      HasActiveRequest = HasActiveRequest,
      RequireAttention = RequireAttention,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TAdditional> = object : ProtoAdapter<TAdditional>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAdditional::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TAdditional", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/dialog_history/common/common.proto"
    ) {
      // The reverse writer takes fields from the last tag to the first.
      public override fun encode(writer: ReverseProtoWriter, `value`: TAdditional) {
        // Writing the unknown bytes first in the reverse pass puts them last in the output, so the
        // final order is tag 1, tag 2, unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.RequireAttention)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.HasActiveRequest)
      }

      public override fun decode(reader: ProtoReader): TAdditional {
        var HasActiveRequest: Boolean? = null
        var RequireAttention: Boolean? = null
        // Loops until the message ends and returns the bytes of every tag handed to
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> HasActiveRequest = ProtoAdapter.BOOL.decode(reader)
            2 -> RequireAttention = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TAdditional(
          HasActiveRequest = HasActiveRequest,
          RequireAttention = RequireAttention,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: TAdditional) {
        // A null flag writes nothing, while false is still written with its tag, so absent and
        // false stay distinct on the wire.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.HasActiveRequest)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.RequireAttention)
        writer.writeBytes(value.unknownFields)
      }

      // Sums the same pieces encode writes; with both flags set and no unknown bytes each field
      // takes one key byte and one value byte, so the size is 2 + 2 = 4.
      public override fun encodedSize(`value`: TAdditional): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.HasActiveRequest)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.RequireAttention)
        return size
      }

      // Only the unknown bytes are dropped, and both flags are kept as they are.
      public override fun redact(`value`: TAdditional): TAdditional = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support is derived from ADAPTER, so parcels carry the same encoding as the wire form.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TAdditional> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Runs body on a fresh Builder and then builds it, so any field the block does not set stays
     * null.
     */
    public inline fun `build`(body: Builder.() -> Unit): TAdditional {
      return Builder().apply(body).build()
    }
  }
}
