/*
 * Defines a protobuf message that holds a repeated list of TReaction values, along with a Builder,
 * a Parcelable creator and a ProtoAdapter in the companion. The constructor and copy store the
 * list as a read-only copy, and newBuilder and build move values between the message and the
 * mutable Builder. The adapter sizes, writes and reads field tag 1, and it keeps any bytes from
 * unrecognised tags as unknownFields so they can be written back out.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info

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
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TReactions(
  Reactions: List<TReaction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TReactions, TReactions.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TReaction#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "reactions",
    schemaIndex = 0,
  )
  /**
   * Stored as a read-only copy of the constructor argument, so later changes to the caller's list
   * do not reach the message.
   */
  @JvmField
  public val Reactions: List<TReaction> = immutableCopyOf("Reactions", Reactions)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same read-only list, and its setter replaces the list rather than
    // changing it, so the message is never affected by builder edits.
    builder.Reactions = Reactions
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(Reactions: List<TReaction> = this.Reactions, unknownFields: ByteString =
      this.unknownFields): TReactions = TReactions(Reactions, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TReactions) return false
    // Unknown fields count toward equality, so two messages with equal reactions but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Reactions != other.Reactions) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Reactions.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the output, so an empty message prints as "TReactions{}".
    if (Reactions.isNotEmpty()) result += """Reactions=$Reactions"""
    return result.joinToString(prefix = "TReactions{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TReactions, Builder>() {
    @JvmField
    public var Reactions: List<TReaction> = emptyList()

    public fun Reactions(Reactions: List<TReaction>): Builder {
      // Rejects a list that contains null elements before storing it.
      checkElementsNotNull(Reactions)
      this.Reactions = Reactions
      return this
    }

    public override fun build(): TReactions = TReactions(
      Reactions = Reactions,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TReactions> = object : ProtoAdapter<TReactions>(
      FieldEncoding.LENGTH_DELIMITED, 
      TReactions::class, 
      "type.googleapis.com/NAlice.NAliceApi.TReactions", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
    ) {
      public override fun encodedSize(`value`: TReactions): Int {
        var size = value.unknownFields.size
        // Each element adds its own tag and length prefix, and unknown fields add their raw byte
        // count.
        size += TReaction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Reactions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TReactions) {
        TReaction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Reactions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from back to front, so writing unknown fields first
      // places them after field 1, which matches the forward encoder's order.
      public override fun encode(writer: ReverseProtoWriter, `value`: TReactions) {
        writer.writeBytes(value.unknownFields)
        TReaction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Reactions)
      }

      public override fun decode(reader: ProtoReader): TReactions {
        val Reactions = mutableListOf<TReaction>()
        // Runs until the end of the message and returns the bytes of every unrecognised tag, and
        // each occurrence of tag 1 appends one element, keeping wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Reactions.add(TReaction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TReactions(
          Reactions = Reactions,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through its own adapter and drops all unknown fields.
      public override fun redact(`value`: TReactions): TReactions =
          value.copy(Reactions = value.Reactions.redactElements(TReaction.ADAPTER), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<TReactions> = AndroidMessage.newCreator(ADAPTER)

    /**
     * For example, build { Reactions = listOf(r) } returns a message that holds the single
     * reaction r.
     */
    public inline fun build(block: Builder.() -> Unit): TReactions = Builder().apply(block).build()
  }
}
