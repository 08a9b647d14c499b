/*
 * Wraps a message that declares no fields, so its whole content is the raw bytes in unknownFields.
 * ADAPTER moves those bytes between the wire and an instance without parsing them, and equality,
 * hashing and redaction depend on those bytes alone.
 */
package ru.yandex.alice.protos.data.dialog_state.platform.utils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Carries no fields of its own; any tags it reads are kept in unknownFields.
 */
class TDialogState(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TDialogState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal exactly when their unread bytes are equal, and hashCode follows the
   * same bytes, so equal values hash alike.
   */
  override fun equals(other: Any?): Boolean = other === this || (other is TDialogState && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never shows the held bytes, so two unequal instances print the same.
   */
  override fun toString(): String = "TDialogState{}"

  fun copy(unknownFields: ByteString = this.unknownFields): TDialogState = TDialogState(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TDialogState> = object : ProtoAdapter<TDialogState>(
      FieldEncoding.LENGTH_DELIMITED,
      TDialogState::class,
      "type.googleapis.com/NAlice.TDialogState",
      Syntax.PROTO_3,
      null,
      "alice/protos/data/dialog_state.proto"
    ) {
      // The size is just the byte count of unknownFields, which is all that either encode method
      // writes.
      override fun encodedSize(value: TDialogState): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: TDialogState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TDialogState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TDialogState {
        // Every tag goes to readUnknownField, so a decode followed by an encode gives back the
        // same tags in the same order.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TDialogState(unknownFields)
      }

      // Redacting removes all content and leaves an instance equal to TDialogState().
      override fun redact(value: TDialogState): TDialogState = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
