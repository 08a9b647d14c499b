/*
 * Defines an immutable protobuf message that holds a repeated list of TCard values and a single
 * EBoundType enum field, together with the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Decoding collects cards in wire order and reads the enum field tolerantly.
 * Unrecognized tags are kept as unknownFields bytes, and encoding writes them back, so they
 * survive a round trip. The enum is left off the wire when it equals Undefined, its proto3
 * default, so encodedSize and both encode overloads must apply the same check. equals, hashCode
 * and toString all read the same three values.
 */
package ru.yandex.alice.protos.api.alicekit.annotations.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.cards.quark.TCard

public class TBaseAnnotation(
  Cards: List<TCard> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TBaseAnnotation${'$'}EBoundType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bound_type",
    schemaIndex = 1,
  )
  public val BoundType: EBoundType = EBoundType.Undefined,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TBaseAnnotation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TCard#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "cards",
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy of the constructor argument, so the message's list cannot change
   * after construction; the string is the field name the helper uses when it reports a problem.
   */
  public val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a changed instance has to be built with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    Cards: List<TCard> = this.Cards,
    BoundType: EBoundType = this.BoundType,
    unknownFields: ByteString = this.unknownFields,
  ): TBaseAnnotation = TBaseAnnotation(Cards, BoundType, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TBaseAnnotation) return false
    // Unknown fields take part in equality, so two messages with the same cards and bound type but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Cards != other.Cards) return false
    if (BoundType != other.BoundType) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field stays 0 until the first computation; a result that happens to
    // be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Cards.hashCode()
      result = result * 37 + BoundType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Cards is shown only when it is non-empty, but BoundType is always shown, so an empty message
    // prints TBaseAnnotation{BoundType=Undefined}.
    if (Cards.isNotEmpty()) result += """Cards=$Cards"""
    result += """BoundType=$BoundType"""
    return result.joinToString(prefix = "TBaseAnnotation{", separator = ", ", postfix = "}")
  }

  public enum class EBoundType(
    override val value: Int,
  ) : WireEnum {
    Undefined(0),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EBoundType> = object : EnumAdapter<EBoundType>(
        EBoundType::class,
        Syntax.PROTO_3,
        Undefined
      ) {
        // Delegates to the companion's fromValue, so any number other than 0 yields null and the
        // adapter reports it as an unknown constant.
        override fun fromValue(`value`: Int): EBoundType? = EBoundType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): EBoundType? = when (value) {
        0 -> Undefined
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TBaseAnnotation> = object : ProtoAdapter<TBaseAnnotation>(
      FieldEncoding.LENGTH_DELIMITED,
      TBaseAnnotation::class,
      "type.googleapis.com/NAlice.NAliceApi.TBaseAnnotation",
      Syntax.PROTO_3,
      null,
      "alice/protos/api/alicekit/annotations/annotations.proto"
    ) {
      override fun encodedSize(`value`: TBaseAnnotation): Int {
        var size = value.unknownFields.size
        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Cards)
        // Must mirror both encode overloads: the enum is counted only when it differs from
        // Undefined, otherwise the computed size would disagree with the bytes actually written.
        if (value.BoundType != EBoundType.Undefined) size += EBoundType.ADAPTER.encodedSizeWithTag(2, value.BoundType)
        return size
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TBaseAnnotation) {
        // ReverseProtoWriter builds the output from the end backward, so fields are written in
        // reverse order (unknown fields, then tag 2, then tag 1) to produce the same byte order as
        // the forward overload below.
        writer.writeBytes(value.unknownFields)
        if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer, 2, value.BoundType)
        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
      }

      override fun encode(writer: ProtoWriter, `value`: TBaseAnnotation) {
        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
        if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer, 2, value.BoundType)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TBaseAnnotation {
        var cards = mutableListOf<TCard>()
        var boundType: EBoundType = EBoundType.Undefined
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one card, so repeated elements keep their wire order
            // and duplicates are kept.
            1 -> cards.add(TCard.ADAPTER.decode(reader))
            2 -> try {
              boundType = EBoundType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant, e.g. 5, leaves boundType at Undefined
              // and is kept as a varint unknown field under tag 2, so re-encoding still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TBaseAnnotation(
          Cards = cards,
          BoundType = boundType,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts each card through TCard's adapter; BoundType is kept as
      // it is.
      override fun redact(`value`: TBaseAnnotation): TBaseAnnotation = value.copy(
        Cards = value.Cards.redactElements(TCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
