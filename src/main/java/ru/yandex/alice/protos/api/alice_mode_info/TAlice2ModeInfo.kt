package ru.yandex.alice.protos.api.alice_mode_info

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
import okio.ByteString

class TAlice2ModeInfo(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo${'$'}EMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mode",
    schemaIndex = 0,
  )
  @JvmField
  val Mode: EMode = EMode.Undefined,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAlice2ModeInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAlice2ModeInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (Mode != other.Mode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Mode=$Mode"""
    return result.joinToString(prefix = "TAlice2ModeInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    Mode: EMode = this.Mode,
    unknownFields: ByteString = this.unknownFields,
  ): TAlice2ModeInfo = TAlice2ModeInfo(Mode, unknownFields)

  enum class EMode(
    override val `value`: Int,
  ) : WireEnum {
    Undefined(0),
    Base(1),
    Pro(2),
    // HistoryDataConvertersKt maps these three, in this order; their wire numbers follow
    // DialogModelType's ids (EXTERNAL 3, SEARCH 4, DEEP_SEARCH 5).
    External(3),
    Search(4),
    DeepResearch(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EMode> = object : EnumAdapter<EMode>(
        EMode::class,
        Syntax.PROTO_3,
        Undefined
      ) {
        override fun fromValue(`value`: Int): EMode? = EMode.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): EMode? = entries.firstOrNull { it.value == `value` }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAlice2ModeInfo> = object : ProtoAdapter<TAlice2ModeInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TAlice2ModeInfo::class,
      "type.googleapis.com/NAlice.TAlice2ModeInfo",
      Syntax.PROTO_3,
      null,
      "alice/protos/api/alice_mode_info.proto"
    ) {
      override fun encodedSize(`value`: TAlice2ModeInfo): Int {
        var size = value.unknownFields.size
        if (value.Mode != EMode.Undefined) size += EMode.ADAPTER.encodedSizeWithTag(1, value.Mode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TAlice2ModeInfo) {
        if (value.Mode != EMode.Undefined) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TAlice2ModeInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.Mode != EMode.Undefined) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
      }

      override fun decode(reader: ProtoReader): TAlice2ModeInfo {
        var Mode: EMode = EMode.Undefined
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              Mode = EMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TAlice2ModeInfo(
          Mode = Mode,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: TAlice2ModeInfo): TAlice2ModeInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
