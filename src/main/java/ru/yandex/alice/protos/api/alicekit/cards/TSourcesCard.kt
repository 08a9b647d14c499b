/*
 * Carries an ordered list of answer-source strings as repeated proto field 1, converted between
 * protobuf bytes, Android parcels and immutable objects through the Wire runtime. The companion
 * ADAPTER writes each list element as its own tag-1 entry. Decoding appends the entries in arrival
 * order and keeps unrecognised tags as raw unknownFields, which encoding writes back. The Builder
 * rejects null elements through its setter, and build() hands the list to the constructor, where
 * immutableCopyOf is applied.
 */
package ru.yandex.alice.protos.api.alicekit.cards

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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Карточка ответа с информацией об источниках ответа.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TSourcesCard(
  Sources: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TSourcesCard, TSourcesCard.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "sources",
    schemaIndex = 0,
  )
  /**
   * The decode path passes its own mutable list here, so the stored value always goes through
   * immutableCopyOf. The field name "Sources" is given to that call.
   */
  @JvmField
  val Sources: List<String> = immutableCopyOf("Sources", Sources)

  fun copy(Sources: List<String> = this.Sources, unknownFields: ByteString = this.unknownFields):
      TSourcesCard = TSourcesCard(Sources, unknownFields)

  /**
   * List equality is element by element and in order, so ["a","b"] and ["b","a"] differ, and
   * duplicate entries count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSourcesCard) return false
    if (unknownFields != other.unknownFields) return false
    if (Sources != other.Sources) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Sources.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Sources = Sources
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just "TSourcesCard{}".
    if (Sources.isNotEmpty()) result += """Sources=${sanitize(Sources)}"""
    return result.joinToString(prefix = "TSourcesCard{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TSourcesCard, Builder>() {
    @JvmField
    var Sources: List<String> = emptyList()

    /**
     * Only this setter runs checkElementsNotNull. Assigning the public field directly skips that
     * check.
     */
    fun Sources(Sources: List<String>): Builder {
      checkElementsNotNull(Sources)
      this.Sources = Sources
      return this
    }

    override fun build(): TSourcesCard = TSourcesCard(
      Sources = Sources,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TSourcesCard> = object : ProtoAdapter<TSourcesCard>(
      FieldEncoding.LENGTH_DELIMITED,
      TSourcesCard::class,
      "type.googleapis.com/NAlice.NAliceApi.TSourcesCard",
      Syntax.PROTO_3,
      null,
      "alice/protos/api/alicekit/cards/card.proto"
    ) {
      // Each string is its own tag-1 record and an empty list adds nothing. Example: ["ab","c"]
      // costs (1+1+2) + (1+1+1) = 7 bytes.
      override fun encodedSize(value: TSourcesCard): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.Sources)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TSourcesCard) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.Sources)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because the reverse writer prepends, so they end up after
      // the sources.
      override fun encode(writer: ReverseProtoWriter, value: TSourcesCard) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.Sources)
      }

      // Each tag-1 occurrence is appended, keeping wire order and any duplicates. The list is not
      // replaced.
      override fun decode(reader: ProtoReader): TSourcesCard {
        val Sources = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Sources.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TSourcesCard(
          Sources = Sources,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every source string and drops only the preserved unknown bytes.
      override fun redact(value: TSourcesCard): TSourcesCard = value.copy(
        Sources = value.Sources,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TSourcesCard> = AndroidMessage.newCreator(ADAPTER)

    @JvmSynthetic
    inline fun build(body: TSourcesCard.Builder.() -> Unit): TSourcesCard = TSourcesCard.Builder().apply(body).build()
  }
}
