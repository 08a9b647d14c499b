package ru.yandex.alice.protos.api.alicekit.annotations.platform.utils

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
import ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard

// Generated code from Wire protocol buffer compiler. Do not edit.
class TBaseAnnotation(
  Cards: List<TCard> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TBaseAnnotation${'$'}EBoundType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "bound_type",
  )
  val BoundType: EBoundType = EBoundType.Undefined,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TBaseAnnotation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    jsonName = "cards",
  )
  val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    Cards: List<TCard> = this.Cards,
    BoundType: EBoundType = this.BoundType,
    unknownFields: ByteString = this.unknownFields,
  ): TBaseAnnotation = TBaseAnnotation(Cards, BoundType, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TBaseAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (Cards != other.Cards) return false
    if (BoundType != other.BoundType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Cards.hashCode()
      result = result * 37 + BoundType.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Cards.isNotEmpty()) result += """Cards=$Cards"""
    result += """BoundType=$BoundType"""
    return result.joinToString(prefix = "TBaseAnnotation{", separator = ", ", postfix = "}")
  }

  public enum class EBoundType(
    override val `value`: Int,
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
        public override fun fromValue(`value`: Int): EBoundType? = EBoundType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): EBoundType? = when (value) {
        0 -> Undefined
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TBaseAnnotation> = object : ProtoAdapter<TBaseAnnotation>(
      FieldEncoding.LENGTH_DELIMITED, 
      TBaseAnnotation::class, 
      "type.googleapis.com/NAlice.NAliceApi.TBaseAnnotation",
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/annotations/annotations.proto"
    ) {
      public override fun encodedSize(`value`: TBaseAnnotation): Int {
        var size = value.unknownFields.size
        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Cards)
        if (value.BoundType != EBoundType.Undefined) size += EBoundType.ADAPTER.encodedSizeWithTag(2,
            value.BoundType)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TBaseAnnotation): Unit {
        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
        if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer, 2,
            value.BoundType)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TBaseAnnotation): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer, 2,
            value.BoundType)
        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
      }

      public override fun decode(reader: ProtoReader): TBaseAnnotation {
        val Cards = mutableListOf<TCard>()
        var BoundType: EBoundType = EBoundType.Undefined
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Cards.add(TCard.ADAPTER.decode(reader))
            2 -> try {
              BoundType = EBoundType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TBaseAnnotation(
          Cards = Cards,
          BoundType = BoundType,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: TBaseAnnotation): TBaseAnnotation = value.copy(
        Cards = value.Cards.redactElements(TCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
