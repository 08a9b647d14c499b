/*
 * Defines the VinsRequest proto2 message and the Wire ProtoAdapter that turns it into bytes and
 * back. Each instance is an immutable holder of 21 nullable fields, where null means the field was
 * absent on the wire. equals, hashCode and toString walk those fields in tag order. The companion
 * ADAPTER does the serialization: encodedSize and the two encode overloads write each non-null
 * field under a fixed tag, decode reads tags in any order and rebuilds an instance, and redact
 * makes a copy. Tag numbers and field types must agree across all of these. Unknown tags and
 * unmapped enum numbers travel through unknownFields, so they survive a decode–encode round trip.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource
import ru.yandex.quasar.protobuf.quark.DialogType

/**
 * Every constructor argument is nullable, and a null leaves that field unset so the adapter writes
 * nothing for it. unknownFields carries the raw bytes of tags this class does not name, and of
 * enum numbers it cannot map. It is handed to Message together with ADAPTER.
 */
class VinsRequest(
  id: String?,
  event_json: String?,
  reset_session: Boolean?,
  is_silent: Boolean?,
  is_enqueued: Boolean?,
  is_parallel: Boolean?,
  event_source: TEventSource?,
  ignore_answer: Boolean?,
  is_reminder: Boolean?,
  is_prefetch: Boolean?,
  is_ignore_critical_update: Boolean?,
  voice_session: Boolean?,
  starting_silence_timeout_ms: Long?,
  dialog_id: String?,
  request_type: RequestType?,
  use_light_payload: Boolean?,
  save_context: Boolean?,
  pers_id: String?,
  dialog_type: DialogType?,
  alice_2_settings: TAlice2ModeInfo?,
  folder_id: String?,
  unknownFields: ByteString,
) : Message<VinsRequest, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  public val id: String? = id

  @JvmField
  public val event_json: String? = event_json

  /**
   * For Boolean? fields, null and false differ. A false value is still written under its tag with
   * a value byte of 0, while null writes nothing, and equals treats the two as unequal.
   */
  @JvmField
  public val reset_session: Boolean? = reset_session

  @JvmField
  public val is_silent: Boolean? = is_silent

  @JvmField
  public val is_enqueued: Boolean? = is_enqueued

  @JvmField
  public val is_parallel: Boolean? = is_parallel

  /**
   * This is a nested message at tag 7. equals and hashCode delegate to its own implementations,
   * and redact replaces it with its adapter's redacted copy.
   */
  @JvmField
  public val event_source: TEventSource? = event_source

  @JvmField
  public val ignore_answer: Boolean? = ignore_answer

  @JvmField
  public val is_reminder: Boolean? = is_reminder

  @JvmField
  public val is_prefetch: Boolean? = is_prefetch

  @JvmField
  public val is_ignore_critical_update: Boolean? = is_ignore_critical_update

  @JvmField
  public val voice_session: Boolean? = voice_session

  /**
   * This is encoded as an INT64 varint at tag 13, so a negative value such as -1 takes ten value
   * bytes plus one key byte.
   */
  @JvmField
  public val starting_silence_timeout_ms: Long? = starting_silence_timeout_ms

  @JvmField
  public val dialog_id: String? = dialog_id

  /**
   * This is null when tag 18 is absent, and also when its number matches no RequestType constant;
   * in that case decode keeps the number in unknownFields instead.
   */
  @JvmField
  public val request_type: RequestType? = request_type

  @JvmField
  public val use_light_payload: Boolean? = use_light_payload

  @JvmField
  public val save_context: Boolean? = save_context

  @JvmField
  public val pers_id: String? = pers_id

  /**
   * This is an enum at tag 22, and an unmapped number is handled the same way as for request_type.
   */
  @JvmField
  public val dialog_type: DialogType? = dialog_type

  @JvmField
  public val alice_2_settings: TAlice2ModeInfo? = alice_2_settings

  @JvmField
  public val folder_id: String? = folder_id

  /**
   * Any call throws AssertionError, so instances are built only through the constructor or
   * ADAPTER.decode. Changing a value means constructing a new VinsRequest.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VinsRequest) return false
    // unknownFields is compared before the named fields. A message decoded with an unmapped enum
    // number therefore differs from one where that field is simply absent, even though both hold
    // null there.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (event_json != other.event_json) return false
    if (reset_session != other.reset_session) return false
    if (is_silent != other.is_silent) return false
    if (is_enqueued != other.is_enqueued) return false
    if (is_parallel != other.is_parallel) return false
    if (event_source != other.event_source) return false
    if (ignore_answer != other.ignore_answer) return false
    if (is_reminder != other.is_reminder) return false
    if (is_prefetch != other.is_prefetch) return false
    if (is_ignore_critical_update != other.is_ignore_critical_update) return false
    if (voice_session != other.voice_session) return false
    if (starting_silence_timeout_ms != other.starting_silence_timeout_ms) return false
    if (dialog_id != other.dialog_id) return false
    if (request_type != other.request_type) return false
    if (use_light_payload != other.use_light_payload) return false
    if (save_context != other.save_context) return false
    if (pers_id != other.pers_id) return false
    if (dialog_type != other.dialog_type) return false
    if (alice_2_settings != other.alice_2_settings) return false
    if (folder_id != other.folder_id) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message after the first call. A
   * computed value of 0 looks the same as "not yet cached", so in that case it is recomputed on
   * every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field in tag order, and Int overflow
      // wraps silently. A null field adds 0 but still shifts the earlier terms. With only
      // folder_id set, the result is unknownFields.hashCode() times 37 to the 21st power, plus
      // folder_id.hashCode().
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (event_json?.hashCode() ?: 0)
      result = result * 37 + (reset_session?.hashCode() ?: 0)
      result = result * 37 + (is_silent?.hashCode() ?: 0)
      result = result * 37 + (is_enqueued?.hashCode() ?: 0)
      result = result * 37 + (is_parallel?.hashCode() ?: 0)
      result = result * 37 + (event_source?.hashCode() ?: 0)
      result = result * 37 + (ignore_answer?.hashCode() ?: 0)
      result = result * 37 + (is_reminder?.hashCode() ?: 0)
      result = result * 37 + (is_prefetch?.hashCode() ?: 0)
      result = result * 37 + (is_ignore_critical_update?.hashCode() ?: 0)
      result = result * 37 + (voice_session?.hashCode() ?: 0)
      result = result * 37 + (starting_silence_timeout_ms?.hashCode() ?: 0)
      result = result * 37 + (dialog_id?.hashCode() ?: 0)
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (use_light_payload?.hashCode() ?: 0)
      result = result * 37 + (save_context?.hashCode() ?: 0)
      result = result * 37 + (pers_id?.hashCode() ?: 0)
      result = result * 37 + (dialog_type?.hashCode() ?: 0)
      result = result * 37 + (alice_2_settings?.hashCode() ?: 0)
      result = result * 37 + (folder_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, so a message with no fields set prints as VinsRequest{}. String
   * fields go through sanitize, other values use their own toString, and unknownFields is never
   * printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (event_json != null) result += """event_json=${sanitize(event_json)}"""
    if (reset_session != null) result += """reset_session=$reset_session"""
    if (is_silent != null) result += """is_silent=$is_silent"""
    if (is_enqueued != null) result += """is_enqueued=$is_enqueued"""
    if (is_parallel != null) result += """is_parallel=$is_parallel"""
    if (event_source != null) result += """event_source=$event_source"""
    if (ignore_answer != null) result += """ignore_answer=$ignore_answer"""
    if (is_reminder != null) result += """is_reminder=$is_reminder"""
    if (is_prefetch != null) result += """is_prefetch=$is_prefetch"""
    if (is_ignore_critical_update != null) result += """is_ignore_critical_update=$is_ignore_critical_update"""
    if (voice_session != null) result += """voice_session=$voice_session"""
    if (starting_silence_timeout_ms != null) result +=
        """starting_silence_timeout_ms=$starting_silence_timeout_ms"""
    if (dialog_id != null) result += """dialog_id=${sanitize(dialog_id)}"""
    if (request_type != null) result += """request_type=$request_type"""
    if (use_light_payload != null) result += """use_light_payload=$use_light_payload"""
    if (save_context != null) result += """save_context=$save_context"""
    if (pers_id != null) result += """pers_id=${sanitize(pers_id)}"""
    if (dialog_type != null) result += """dialog_type=$dialog_type"""
    if (alice_2_settings != null) result += """alice_2_settings=$alice_2_settings"""
    if (folder_id != null) result += """folder_id=${sanitize(folder_id)}"""
    return result.joinToString(prefix = "VinsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is its wire number. These numbers must stay unique and match fromValue
   * below, because that mapping, not the ordinal, decides decoding.
   */
  public enum class RequestType(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    TEXT_INPUT(1),
    VOICE_INPUT(2),
    MUSIC_INPUT(3),
    VOICEPRINT_MATCH(4),
    RECOGNIZE(5),
    HYBRID_ASR(6),
    YABIO_CONTEXT(7),
    ;

    public companion object {
      /**
       * EnumAdapter writes a constant's value as a varint and calls fromValue when reading.
       * UNKNOWN is passed as the adapter's identity constant.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
        RequestType::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        // This returns null for any number outside 0..7, for example 9. EnumAdapter turns that
        // null into EnumConstantNotFoundException, which decode catches for tag 18.
        public override fun fromValue(`value`: Int): RequestType? = when (value) {
          0 -> UNKNOWN
          1 -> TEXT_INPUT
          2 -> VOICE_INPUT
          3 -> MUSIC_INPUT
          4 -> VOICEPRINT_MATCH
          5 -> RECOGNIZE
          6 -> HYBRID_ASR
          7 -> YABIO_CONTEXT
          else -> null
        }
      }
    }
  }

  public companion object {
    /**
     * One shared adapter serves the whole message. It uses LENGTH_DELIMITED because an encoded
     * VinsRequest is embedded as a length-prefixed blob, and it declares proto2 syntax.
     * encodedSize, both encode overloads, decode and redact below must list the same tags with the
     * same types.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VinsRequest> = object : ProtoAdapter<VinsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      VinsRequest::class, 
      "type.googleapis.com/MileDor.VinsRequest", 
      Syntax.PROTO_2, 
      null, 
      "vins_request.proto"
    ) {
      // This must return exactly the number of bytes encode produces, because a length prefix
      // written for the message is taken from it. Null fields add 0. For example, id = "abc" costs
      // 1 key byte + 1 length byte + 3 bytes = 5. dialog_id at tag 17 needs a two-byte key because
      // (17 << 3) | 2 = 138 exceeds 127.
      public override fun encodedSize(`value`: VinsRequest): Int {
        var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_json)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.reset_session)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_silent)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_enqueued)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_parallel)
        size += TEventSource.ADAPTER.encodedSizeWithTag(7, value.event_source)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.ignore_answer)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_reminder)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_prefetch)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_ignore_critical_update)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.voice_session)
        size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.starting_silence_timeout_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.dialog_id)
        // An enum field costs its key plus the varint of the constant's value. VOICE_INPUT (2) at
        // tag 18 has key (18 << 3) | 0 = 144, which takes two bytes, plus one value byte, for 3
        // bytes in all.
        size += RequestType.ADAPTER.encodedSizeWithTag(18, value.request_type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.use_light_payload)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.save_context)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.pers_id)
        size += DialogType.ADAPTER.encodedSizeWithTag(22, value.dialog_type)
        size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(23, value.alice_2_settings)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.folder_id)
        return size
      }

      // Fields are written in ascending tag order, with unknownFields appended last. Unrecognized
      // data, including unmapped enum numbers kept from tags 18 and 22, is therefore re-emitted
      // unchanged after the named fields.
      public override fun encode(writer: ProtoWriter, `value`: VinsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_json)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reset_session)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_silent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_enqueued)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_parallel)
        TEventSource.ADAPTER.encodeWithTag(writer, 7, value.event_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ignore_answer)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_reminder)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_prefetch)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_ignore_critical_update)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.voice_session)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.starting_silence_timeout_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.dialog_id)
        RequestType.ADAPTER.encodeWithTag(writer, 18, value.request_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_light_payload)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.save_context)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pers_id)
        DialogType.ADAPTER.encodeWithTag(writer, 22, value.dialog_type)
        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 23, value.alice_2_settings)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.folder_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer expects fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: VinsRequest) {
        // These bytes are written first because the reverse writer fills its buffer from the end.
        // That places them last in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.folder_id)
        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 23, value.alice_2_settings)
        DialogType.ADAPTER.encodeWithTag(writer, 22, value.dialog_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pers_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.save_context)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_light_payload)
        RequestType.ADAPTER.encodeWithTag(writer, 18, value.request_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.dialog_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.starting_silence_timeout_ms)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.voice_session)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_ignore_critical_update)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_prefetch)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_reminder)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ignore_answer)
        TEventSource.ADAPTER.encodeWithTag(writer, 7, value.event_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_parallel)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_enqueued)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_silent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reset_session)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_json)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts as null and is assigned only when its tag is read, so absent fields
      // stay null. If a tag repeats, its later value overwrites the earlier one, so the last
      // occurrence wins.
      public override fun decode(reader: ProtoReader): VinsRequest {
        var id: String? = null
        var event_json: String? = null
        var reset_session: Boolean? = null
        var is_silent: Boolean? = null
        var is_enqueued: Boolean? = null
        var is_parallel: Boolean? = null
        var event_source: TEventSource? = null
        var ignore_answer: Boolean? = null
        var is_reminder: Boolean? = null
        var is_prefetch: Boolean? = null
        var is_ignore_critical_update: Boolean? = null
        var voice_session: Boolean? = null
        var starting_silence_timeout_ms: Long? = null
        var dialog_id: String? = null
        var request_type: RequestType? = null
        var use_light_payload: Boolean? = null
        var save_context: Boolean? = null
        var pers_id: String? = null
        var dialog_type: DialogType? = null
        var alice_2_settings: TAlice2ModeInfo? = null
        var folder_id: String? = null
        // forEachTag loops until the message's bytes run out. It returns the unknown bytes
        // collected through readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Only the tags listed in this when are decoded into fields. Any other tag, including
            // 14 to 16 and 24, goes to readUnknownField and is kept as it was in unknownFields.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> event_json = ProtoAdapter.STRING.decode(reader)
            3 -> reset_session = ProtoAdapter.BOOL.decode(reader)
            4 -> is_silent = ProtoAdapter.BOOL.decode(reader)
            5 -> is_enqueued = ProtoAdapter.BOOL.decode(reader)
            6 -> is_parallel = ProtoAdapter.BOOL.decode(reader)
            // Nested messages are decoded by their own adapters, and any error raised there
            // propagates out of this decode.
            7 -> event_source = TEventSource.ADAPTER.decode(reader)
            8 -> ignore_answer = ProtoAdapter.BOOL.decode(reader)
            9 -> is_reminder = ProtoAdapter.BOOL.decode(reader)
            10 -> is_prefetch = ProtoAdapter.BOOL.decode(reader)
            11 -> is_ignore_critical_update = ProtoAdapter.BOOL.decode(reader)
            12 -> voice_session = ProtoAdapter.BOOL.decode(reader)
            13 -> starting_silence_timeout_ms = ProtoAdapter.INT64.decode(reader)
            17 -> dialog_id = ProtoAdapter.STRING.decode(reader)
            // Suppose the number maps to no RequestType, say 9. Then request_type keeps its
            // previous value, which is null unless tag 18 appeared earlier. The number is stored
            // as a varint unknown field, which encode later writes back at tag 18.
            18 -> try {
              request_type = RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            19 -> use_light_payload = ProtoAdapter.BOOL.decode(reader)
            20 -> save_context = ProtoAdapter.BOOL.decode(reader)
            21 -> pers_id = ProtoAdapter.STRING.decode(reader)
            // This is handled like tag 18: an unmapped DialogType number is kept in unknownFields,
            // while dialog_type keeps its previous value.
            22 -> try {
              dialog_type = DialogType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            23 -> alice_2_settings = TAlice2ModeInfo.ADAPTER.decode(reader)
            25 -> folder_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The instance is constructed only after all tags are read, using the unknownFields
        // returned by forEachTag.
        return VinsRequest(
          id = id,
          event_json = event_json,
          reset_session = reset_session,
          is_silent = is_silent,
          is_enqueued = is_enqueued,
          is_parallel = is_parallel,
          event_source = event_source,
          ignore_answer = ignore_answer,
          is_reminder = is_reminder,
          is_prefetch = is_prefetch,
          is_ignore_critical_update = is_ignore_critical_update,
          voice_session = voice_session,
          starting_silence_timeout_ms = starting_silence_timeout_ms,
          dialog_id = dialog_id,
          request_type = request_type,
          use_light_payload = use_light_payload,
          save_context = save_context,
          pers_id = pers_id,
          dialog_type = dialog_type,
          alice_2_settings = alice_2_settings,
          folder_id = folder_id,
          unknownFields = unknownFields
        )
      }

      // Every scalar, string and enum field is copied unchanged, and the two nested messages go
      // through their adapters' redact. unknownFields is replaced by ByteString.EMPTY, so
      // unrecognized data, including unmapped enum numbers, does not survive redaction.
      public override fun redact(`value`: VinsRequest): VinsRequest = VinsRequest(
        id = value.id,
        event_json = value.event_json,
        reset_session = value.reset_session,
        is_silent = value.is_silent,
        is_enqueued = value.is_enqueued,
        is_parallel = value.is_parallel,
        event_source = value.event_source?.let(TEventSource.ADAPTER::redact),
        ignore_answer = value.ignore_answer,
        is_reminder = value.is_reminder,
        is_prefetch = value.is_prefetch,
        is_ignore_critical_update = value.is_ignore_critical_update,
        voice_session = value.voice_session,
        starting_silence_timeout_ms = value.starting_silence_timeout_ms,
        dialog_id = value.dialog_id,
        request_type = value.request_type,
        use_light_payload = value.use_light_payload,
        save_context = value.save_context,
        pers_id = value.pers_id,
        dialog_type = value.dialog_type,
        alice_2_settings = value.alice_2_settings?.let(TAlice2ModeInfo.ADAPTER::redact),
        folder_id = value.folder_id,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
