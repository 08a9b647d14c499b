package ru.yandex.alice.protos.endpoint.events.platform.utils

import com.squareup.wire.AnyMessage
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
 * An event a capability sends: the event message of any type, told apart by its type URL.
 */
class TCapabilityEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    jsonName = "event",
    schemaIndex = 0,
  )
  val event: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TCapabilityEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCapabilityEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = "TCapabilityEvent{event=$event}"

  fun copy(
    event: AnyMessage? = this.event,
    unknownFields: ByteString = this.unknownFields,
  ): TCapabilityEvent = TCapabilityEvent(event, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TCapabilityEvent> = object : ProtoAdapter<TCapabilityEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      TCapabilityEvent::class,
      "type.googleapis.com/NAlice.TCapabilityEvent",
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: TCapabilityEvent): Int {
        var size = value.unknownFields.size
        if (value.event != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.event)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TCapabilityEvent) {
        if (value.event != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.event)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TCapabilityEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.event != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.event)
      }

      override fun decode(reader: ProtoReader): TCapabilityEvent {
        var event: AnyMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TCapabilityEvent(event, unknownFields)
      }

      override fun redact(`value`: TCapabilityEvent): TCapabilityEvent =
        value.copy(event = value.event?.let(AnyMessage.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
