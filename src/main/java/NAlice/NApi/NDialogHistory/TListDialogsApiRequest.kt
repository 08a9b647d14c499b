/*
 * Models a list-dialogs request carrying an optional unsigned 32-bit limit as an immutable
 * protobuf message. It comes with a Builder, a companion ADAPTER for binary encoding and decoding,
 * and a Parcelable CREATOR built on that adapter. The adapter reads the limit into a local,
 * collects unrecognised tags into unknownFields, and hands both to the constructor. copy and
 * newBuilder keep those unknown bytes, so re-encoding preserves them.
 */
package NAlice.NApi.NDialogHistory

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

/**
 * Without OMIT_IDENTITY, only a null Limit is left off the wire, and a Limit of 0 is a distinct,
 * present value.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TListDialogsApiRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "limit",
    schemaIndex = 0,
  )
  @JvmField
  public val Limit: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TListDialogsApiRequest, TListDialogsApiRequest.Builder>(ADAPTER,
    unknownFields) {
  public fun copy(Limit: Int? = this.Limit, unknownFields: ByteString = this.unknownFields):
      TListDialogsApiRequest = TListDialogsApiRequest(Limit, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TListDialogsApiRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Equality compares the boxed values, so a request with null Limit and one with Limit 0 are
    // different.
    if (Limit != other.Limit) return false
    return true
  }

  override fun hashCode(): Int {
    // Same caching scheme as other messages: 0 marks a hash not yet computed, so a true result of
    // 0 is recomputed each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null Limit contributes 0 here.
      result = result * 37 + Limit.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Limit = Limit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (Limit != null) result += """Limit=$Limit"""
    return result.joinToString(prefix = "TListDialogsApiRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TListDialogsApiRequest, Builder>() {
    @JvmField
    public var Limit: Int? = null

    public fun Limit(Limit: Int?): Builder {
      this.Limit = Limit
      return this
    }

    override fun build(): TListDialogsApiRequest = TListDialogsApiRequest(Limit = Limit,
        unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TListDialogsApiRequest> = object :
        ProtoAdapter<TListDialogsApiRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TListDialogsApiRequest::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TListDialogsApiRequest", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/dialog_history/api/list_dialogs.proto"
    ) {
      override fun encodedSize(`value`: TListDialogsApiRequest): Int {
        var size = 0
        size += value.unknownFields.size
        // UINT32 sizes the value as an unsigned varint, so a negative Int costs five bytes rather
        // than the ten a signed varint would take.
        size += UINT32.encodedSizeWithTag(1, value.Limit)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TListDialogsApiRequest) {
        UINT32.encodeWithTag(writer, 1, value.Limit)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TListDialogsApiRequest) {
        // Reverse writing fills from the end, so unknown bytes go first to end up after field 1.
        writer.writeBytes(value.unknownFields)
        UINT32.encodeWithTag(writer, 1, value.Limit)
      }

      override fun decode(reader: ProtoReader): TListDialogsApiRequest {
        var Limit: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT32 values above Int.MAX_VALUE come back negative, for example 4294967295 decodes
            // as -1. A repeated tag 1 keeps the last value.
            1 -> Limit = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TListDialogsApiRequest(
          Limit = Limit,
          unknownFields = unknownFields
        )
      }

      // Limit is kept as is, and only the unknown bytes are stripped.
      override fun redact(`value`: TListDialogsApiRequest): TListDialogsApiRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TListDialogsApiRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write build { Limit = 20 } instead of chaining Builder calls, and the default
     * empty block yields a request with no limit.
     */
    public inline fun build(block: Builder.() -> Unit = {}): TListDialogsApiRequest =
        Builder().apply(block).build()
  }
}
