/*
 * Holds three repeated message lists and converts them to and from protobuf bytes through the Wire
 * adapter in the companion. The constructor copies each list into an immutable one, and equals,
 * hashCode and toString read those lists together with unknownFields. The adapter's encodedSize
 * and both encode overloads must cover the same tags (1, 2, 3). Decode collects each tag into its
 * own list before calling the constructor.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TAliceModelsState(
  Models: List<TAliceModel>,
  AliceModelCategories: List<TAliceModelCategory>,
  AliceTrialRequestsGroups: List<TAliceTrialRequestsGroup>,
  unknownFields: ByteString
) : Message<TAliceModelsState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each list is copied under its field name, so later changes to the list passed in do not reach
   * this message.
   */
  val Models: List<TAliceModel> = immutableCopyOf("Models", Models)

  val AliceModelCategories: List<TAliceModelCategory> =
      immutableCopyOf("AliceModelCategories", AliceModelCategories)

  val AliceTrialRequestsGroups: List<TAliceTrialRequestsGroup> =
      immutableCopyOf("AliceTrialRequestsGroups", AliceTrialRequestsGroups)

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Unknown fields count too, so two messages with equal lists but different unrecognised bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceModelsState) return false
    return unknownFields == other.unknownFields
        && Models == other.Models
        && AliceModelCategories == other.AliceModelCategories
        && AliceTrialRequestsGroups == other.AliceTrialRequestsGroups
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Models.hashCode()
      result = result * 37 + AliceModelCategories.hashCode()
      result = result * 37 + AliceTrialRequestsGroups.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Empty lists are left out, so a message with all three empty prints as TAliceModelsState{}.
    // Unknown fields are never printed.
    val result = mutableListOf<String>()
    if (Models.isNotEmpty()) result += """Models=$Models"""
    if (AliceModelCategories.isNotEmpty()) result += """AliceModelCategories=$AliceModelCategories"""
    if (AliceTrialRequestsGroups.isNotEmpty()) result +=
        """AliceTrialRequestsGroups=$AliceTrialRequestsGroups"""
    return result.joinToString(prefix = "TAliceModelsState{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAliceModelsState> = object : ProtoAdapter<TAliceModelsState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceModelsState::class, 
      "type.googleapis.com/quark.core.proto.TAliceModelsState", 
      Syntax.PROTO_3, 
      null, 
      "alice_pro_state.proto"
    ) {
      override fun encodedSize(value: TAliceModelsState): Int {
        // Starts from the raw unknown bytes and adds each list's size. Every element carries its
        // own tag and length prefix, and an empty list adds 0. This total must match what encode
        // writes.
        var size = value.unknownFields.size
        size += TAliceModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Models)
        size += TAliceModelCategory.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.AliceModelCategories)
        size += TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.AliceTrialRequestsGroups)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceModelsState) {
        // Fields go out in ascending tag order, and the unknown bytes kept from decoding are
        // appended last.
        TAliceModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Models)
        TAliceModelCategory.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.AliceModelCategories)
        TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.AliceTrialRequestsGroups)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: TAliceModelsState) {
        // Unknown bytes come first here so that, once the order is flipped, they land after field
        // 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.AliceTrialRequestsGroups)
        TAliceModelCategory.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.AliceModelCategories)
        TAliceModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Models)
      }

      override fun decode(reader: ProtoReader): TAliceModelsState {
        val Models = mutableListOf<TAliceModel>()
        val AliceModelCategories = mutableListOf<TAliceModelCategory>()
        val AliceTrialRequestsGroups = mutableListOf<TAliceTrialRequestsGroup>()
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField. A repeated tag appends one element per occurrence, in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Models.add(TAliceModel.ADAPTER.decode(reader))
            2 -> AliceModelCategories.add(TAliceModelCategory.ADAPTER.decode(reader))
            3 -> AliceTrialRequestsGroups.add(TAliceTrialRequestsGroup.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TAliceModelsState(
          Models = Models,
          AliceModelCategories = AliceModelCategories,
          AliceTrialRequestsGroups = AliceTrialRequestsGroups,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter and the unknown bytes are dropped, so no
      // unrecognised data survives redaction.
      override fun redact(value: TAliceModelsState): TAliceModelsState = TAliceModelsState(
        Models = value.Models.redactElements(TAliceModel.ADAPTER),
        AliceModelCategories = value.AliceModelCategories.redactElements(TAliceModelCategory.ADAPTER),
        AliceTrialRequestsGroups =
            value.AliceTrialRequestsGroups.redactElements(TAliceTrialRequestsGroup.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
