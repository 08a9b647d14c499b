/*
 * Models one state snapshot as a proto2 message, with a nested RequestState message and a State
 * enum. Each type has a ProtoAdapter in its companion object that turns it to and from wire bytes.
 * Decoding walks tags with forEachTag, assigns the tags it knows and keeps the rest as
 * unknown-field bytes on the instance, which encoding writes back after the known fields. The
 * forward and reverse encoders must produce the same byte layout, and encodedSize must count
 * exactly what they write. redact clears unknown fields and recurses through the nested messages.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource

/**
 * Immutable holder of thirteen optional fields plus preserved unknown bytes. A null field means
 * its tag was absent when decoding and is left out when encoding. The wire tags are 1 to 12 and
 * 15, and they are fixed by ADAPTER, not by the order of declaration.
 */
class AliceState(
  val state: State?,
  val recognized_phrase: String?,
  val vins_response: VinsResponse?,
  val doa_angle: Double?,
  val has_startup_requirements: Boolean?,
  val activation_spotter_model: String?,
  val request_id: String?,
  val voice_power: Double?,
  val has_speech: Boolean?,
  val event_source: TEventSource?,
  val is_connected: Boolean?,
  val is_reminder_active: Boolean?,
  val request_state: RequestState?,
  unknownFields: ByteString,
) : Message<AliceState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so instances come only from this constructor or ADAPTER.decode. To change
   * one field, build a new AliceState with all the other values passed through.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AliceState) return false
    // Unknown bytes count toward equality. A message decoded with an unmapped state value such as
    // 4 keeps that value in unknownFields with a null state, so it is not equal to one built with
    // state = null.
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (recognized_phrase != other.recognized_phrase) return false
    if (vins_response != other.vins_response) return false
    if (doa_angle != other.doa_angle) return false
    if (has_startup_requirements != other.has_startup_requirements) return false
    if (activation_spotter_model != other.activation_spotter_model) return false
    if (request_id != other.request_id) return false
    if (voice_power != other.voice_power) return false
    if (has_speech != other.has_speech) return false
    if (event_source != other.event_source) return false
    if (is_connected != other.is_connected) return false
    if (is_reminder_active != other.is_reminder_active) return false
    if (request_state != other.request_state) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed. A message
    // whose hash really comes out as 0 is recomputed on every call. The cache is valid only
    // because all fields are val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, an unknownFields hash of 1 and a state hash of 5 give 1*37+5 = 42 before
      // recognized_phrase is folded in.
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (recognized_phrase?.hashCode() ?: 0)
      result = result * 37 + (vins_response?.hashCode() ?: 0)
      result = result * 37 + (doa_angle?.hashCode() ?: 0)
      result = result * 37 + (has_startup_requirements?.hashCode() ?: 0)
      result = result * 37 + (activation_spotter_model?.hashCode() ?: 0)
      result = result * 37 + (request_id?.hashCode() ?: 0)
      result = result * 37 + (voice_power?.hashCode() ?: 0)
      result = result * 37 + (has_speech?.hashCode() ?: 0)
      result = result * 37 + (event_source?.hashCode() ?: 0)
      result = result * 37 + (is_connected?.hashCode() ?: 0)
      result = result * 37 + (is_reminder_active?.hashCode() ?: 0)
      result = result * 37 + (request_state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so a message with every field null prints as AliceState{}.
    if (state != null) result += """state=$state"""
    // String fields pass through sanitize before they are joined with ", ". Enum, number, boolean
    // and nested-message fields are interpolated as they are.
    if (recognized_phrase != null) result += """recognized_phrase=${sanitize(recognized_phrase)}"""
    if (vins_response != null) result += """vins_response=$vins_response"""
    if (doa_angle != null) result += """doa_angle=$doa_angle"""
    if (has_startup_requirements != null) result += """has_startup_requirements=$has_startup_requirements"""
    if (activation_spotter_model != null) result += """activation_spotter_model=${sanitize(activation_spotter_model)}"""
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    if (voice_power != null) result += """voice_power=$voice_power"""
    if (has_speech != null) result += """has_speech=$has_speech"""
    if (event_source != null) result += """event_source=$event_source"""
    if (is_connected != null) result += """is_connected=$is_connected"""
    if (is_reminder_active != null) result += """is_reminder_active=$is_reminder_active"""
    if (request_state != null) result += """request_state=$request_state"""
    return result.joinToString(prefix = "AliceState{", separator = ", ", postfix = "}")
  }

  /**
   * Four optional fields whose tags do not follow declaration order: request_text is 1, is_final
   * is 2, dialog_id is 3 and is_recognition_started is 4.
   */
  class RequestState(
    val request_text: String?,
    val dialog_id: String?,
    val is_final: Boolean?,
    val is_recognition_started: Boolean?,
    unknownFields: ByteString,
  ) : Message<RequestState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, as in AliceState; build a new RequestState to vary a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestState) return false
      if (unknownFields != other.unknownFields) return false
      if (request_text != other.request_text) return false
      if (dialog_id != other.dialog_id) return false
      if (is_final != other.is_final) return false
      if (is_recognition_started != other.is_recognition_started) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        // Same 37-multiplier scheme as the outer hashCode, cached in the inherited hashCode field
        // with 0 meaning not yet computed.
        result = unknownFields.hashCode()
        result = result * 37 + (request_text?.hashCode() ?: 0)
        result = result * 37 + (dialog_id?.hashCode() ?: 0)
        result = result * 37 + (is_final?.hashCode() ?: 0)
        result = result * 37 + (is_recognition_started?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both string fields are sanitized, and null fields are omitted, so an empty instance prints
      // RequestState{}.
      if (request_text != null) result += """request_text=${sanitize(request_text)}"""
      if (dialog_id != null) result += """dialog_id=${sanitize(dialog_id)}"""
      if (is_final != null) result += """is_final=$is_final"""
      if (is_recognition_started != null) result += """is_recognition_started=$is_recognition_started"""
      return result.joinToString(prefix = "RequestState{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RequestState> = object : ProtoAdapter<RequestState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestState::class, 
        "type.googleapis.com/AliceState.RequestState",
        PROTO_2, 
        null, 
        "alice_state.proto"
      ) {
        override fun encodedSize(value: RequestState): Int {
          // Starts from the raw length of the preserved unknown bytes. encodedSizeWithTag returns
          // 0 for a null value, so absent fields cost nothing. The total must match what encode
          // writes.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_text)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.dialog_id)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_final)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_recognition_started)
          return size
        }

        override fun encode(writer: ProtoWriter, value: RequestState) {
          // The forward writer emits tags in the order 1, 3, 2, 4 and then the unknown bytes.
          // Protobuf readers accept fields in any order, so this order only has to agree with the
          // reverse encoder.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_text)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dialog_id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_final)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_recognition_started)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestState) {
          // ReverseProtoWriter fills its buffer from the end, so these calls run in exact reverse
          // of the forward encode. Both writers therefore yield tags 1, 3, 2, 4 followed by the
          // unknown bytes. Reordering one method without the other makes the two writers produce
          // different bytes.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_recognition_started)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_final)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dialog_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_text)
        }

        override fun decode(reader: ProtoReader): RequestState {
          var request_text: String? = null
          var dialog_id: String? = null
          var is_final: Boolean? = null
          var is_recognition_started: Boolean? = null
          // forEachTag reads fields until the end of this message and returns the bytes of every
          // field passed to readUnknownField. If a tag repeats, the later assignment overwrites
          // the earlier value.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Any tag not listed here, for example 5, reaches readUnknownField. Its bytes are
              // kept, and encode writes them back unchanged.
              1 -> request_text = ProtoAdapter.STRING.decode(reader)
              3 -> dialog_id = ProtoAdapter.STRING.decode(reader)
              2 -> is_final = ProtoAdapter.BOOL.decode(reader)
              4 -> is_recognition_started = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestState(
            request_text = request_text,
            dialog_id = dialog_id,
            is_final = is_final,
            is_recognition_started = is_recognition_started,
            unknownFields = unknownFields
          )
        }

        // There are no nested messages to recurse into, so redaction keeps all four known values
        // and only replaces unknownFields with ByteString.EMPTY.
        override fun redact(value: RequestState): RequestState = RequestState(
          request_text = value.request_text,
          dialog_id = value.dialog_id,
          is_final = value.is_final,
          is_recognition_started = value.is_recognition_started,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version constant for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Maps each constant to its wire integer through value, which is what the adapter writes. No
   * constant uses the value 4.
   */
  enum class State(
    override val value: Int,
  ) : WireEnum {
    IDLE(0),
    LISTENING(1),
    SPEAKING(2),
    BUSY(3),
    /**
     * The numbering jumps from 3 to 5, so the integer 4 has no constant and decodes as unknown.
     */
    SHAZAM(5),
    NONE(6),
    ;

    companion object {
      /**
       * IDLE is passed to EnumAdapter as the identity value. When fromValue returns null during
       * decode, EnumAdapter raises EnumConstantNotFoundException, and AliceState's decoder catches
       * it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class, 
        PROTO_2, 
        IDLE
      ) {
        // Returns null for 4, for negative numbers and for anything above 6, which sends those
        // values down the unknown-constant path.
        override fun fromValue(value: Int): State? = when (value) {
          0 -> IDLE
          1 -> LISTENING
          2 -> SPEAKING
          3 -> BUSY
          5 -> SHAZAM
          6 -> NONE
          else -> null
        }
      }
    }
  }

  companion object {
    /**
     * Length-delimited, so when this message is embedded in another it is written with a length
     * prefix. Its schema syntax is proto2 and its source file name is alice_state.proto.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AliceState> = object : ProtoAdapter<AliceState>(
      FieldEncoding.LENGTH_DELIMITED, 
      AliceState::class, 
      "type.googleapis.com/AliceState",
      PROTO_2, 
      null, 
      "alice_state.proto"
    ) {
      override fun encodedSize(value: AliceState): Int {
        // Sums the preserved unknown bytes and the tagged size of each non-null field. Nested
        // messages such as vins_response and request_state add their own tag, length prefix and
        // body.
        var size = value.unknownFields.size
        size += AliceState.State.ADAPTER.encodedSizeWithTag(1, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.recognized_phrase)
        size += VinsResponse.ADAPTER.encodedSizeWithTag(3, value.vins_response)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.doa_angle)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_startup_requirements)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.activation_spotter_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.request_id)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.voice_power)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_speech)
        size += TEventSource.ADAPTER.encodedSizeWithTag(10, value.event_source)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_connected)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_reminder_active)
        // Tag 15 still fits a one-byte field key: (15 << 3) | 2 = 122, which is below 128.
        size += AliceState.RequestState.ADAPTER.encodedSizeWithTag(15, value.request_state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AliceState) {
        // The forward writer emits fields in ascending tag order, 1 through 12 and then 15, and
        // writes the unknown bytes last.
        AliceState.State.ADAPTER.encodeWithTag(writer, 1, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recognized_phrase)
        VinsResponse.ADAPTER.encodeWithTag(writer, 3, value.vins_response)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.doa_angle)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_startup_requirements)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.activation_spotter_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.voice_power)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_speech)
        TEventSource.ADAPTER.encodeWithTag(writer, 10, value.event_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_connected)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_reminder_active)
        AliceState.RequestState.ADAPTER.encodeWithTag(writer, 15, value.request_state)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AliceState) {
        // The calls mirror the forward encode exactly, from unknown bytes back down to tag 1,
        // because the reverse writer prepends. Adding a field means inserting it at the matching
        // position in both encode methods and in encodedSize.
        writer.writeBytes(value.unknownFields)
        AliceState.RequestState.ADAPTER.encodeWithTag(writer, 15, value.request_state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_reminder_active)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_connected)
        TEventSource.ADAPTER.encodeWithTag(writer, 10, value.event_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_speech)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.voice_power)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.activation_spotter_model)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_startup_requirements)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.doa_angle)
        VinsResponse.ADAPTER.encodeWithTag(writer, 3, value.vins_response)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recognized_phrase)
        AliceState.State.ADAPTER.encodeWithTag(writer, 1, value.state)
      }

      override fun decode(reader: ProtoReader): AliceState {
        var state: State? = null
        var recognized_phrase: String? = null
        var vins_response: VinsResponse? = null
        var doa_angle: Double? = null
        var has_startup_requirements: Boolean? = null
        var activation_spotter_model: String? = null
        var request_id: String? = null
        var voice_power: Double? = null
        var has_speech: Boolean? = null
        var event_source: TEventSource? = null
        var is_connected: Boolean? = null
        var is_reminder_active: Boolean? = null
        var request_state: RequestState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped state integer, such as 4, leaves state null. It is recorded as a VARINT
            // unknown field under tag 1 with the same value, so re-encoding reproduces the
            // original number after the known fields.
            1 -> try {
              state = AliceState.State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> recognized_phrase = ProtoAdapter.STRING.decode(reader)
            // A repeated tag 3 replaces the earlier vins_response instead of merging the two
            // messages, because the field is simply reassigned.
            3 -> vins_response = VinsResponse.ADAPTER.decode(reader)
            4 -> doa_angle = ProtoAdapter.DOUBLE.decode(reader)
            5 -> has_startup_requirements = ProtoAdapter.BOOL.decode(reader)
            6 -> activation_spotter_model = ProtoAdapter.STRING.decode(reader)
            7 -> request_id = ProtoAdapter.STRING.decode(reader)
            8 -> voice_power = ProtoAdapter.DOUBLE.decode(reader)
            9 -> has_speech = ProtoAdapter.BOOL.decode(reader)
            10 -> event_source = TEventSource.ADAPTER.decode(reader)
            11 -> is_connected = ProtoAdapter.BOOL.decode(reader)
            12 -> is_reminder_active = ProtoAdapter.BOOL.decode(reader)
            // Any tag other than 1 to 12 and 15, for example 13 or 14, goes to readUnknownField
            // and is kept in unknownFields.
            15 -> request_state = AliceState.RequestState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AliceState(
          state = state,
          recognized_phrase = recognized_phrase,
          vins_response = vins_response,
          doa_angle = doa_angle,
          has_startup_requirements = has_startup_requirements,
          activation_spotter_model = activation_spotter_model,
          request_id = request_id,
          voice_power = voice_power,
          has_speech = has_speech,
          event_source = event_source,
          is_connected = is_connected,
          is_reminder_active = is_reminder_active,
          request_state = request_state,
          unknownFields = unknownFields
        )
      }

      // Recurses into the three nested messages with their own adapters and keeps every scalar,
      // string and enum value unchanged. It empties unknownFields at each level, so a redacted
      // copy loses all unrecognized data, including an unmapped state value that had been stored
      // there.
      override fun redact(value: AliceState): AliceState = AliceState(
        state = value.state,
        recognized_phrase = value.recognized_phrase,
        vins_response = value.vins_response?.let(VinsResponse.ADAPTER::redact),
        doa_angle = value.doa_angle,
        has_startup_requirements = value.has_startup_requirements,
        activation_spotter_model = value.activation_spotter_model,
        request_id = value.request_id,
        voice_power = value.voice_power,
        has_speech = value.has_speech,
        event_source = value.event_source?.let(TEventSource.ADAPTER::redact),
        is_connected = value.is_connected,
        is_reminder_active = value.is_reminder_active,
        request_state = value.request_state?.let(AliceState.RequestState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version constant for AliceState.
     */
    private const val serialVersionUID: Long = 0L
  }
}
