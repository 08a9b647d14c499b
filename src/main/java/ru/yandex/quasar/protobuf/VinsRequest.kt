/*
 * Defines an immutable protocol-buffer message with twenty-four optional fields, together with its
 * Wire adapter, a mutable builder, a nested request-type enum and an Android Parcelable creator.
 * Bytes enter through the companion ADAPTER's decode, which walks each tag into a local variable
 * and then calls the constructor. Bytes leave through encodedSize plus one of the two encode
 * methods, which must agree on tags and order. Builder and copy both produce new instances instead
 * of changing one, and equals and hashCode read the same field set. Tags not in the schema are
 * carried along as unknownFields, so decoding and then encoding keeps them.
 */
package ru.yandex.quasar.protobuf

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification
import ru.yandex.alice.megamind.protos.guest.TGuestOptions
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions
import ru.yandex.alice.protos.data.dialog_type.EDialogType
import ru.yandex.alice.protos.data.eventsource.TEventSource

/**
 * Every field is nullable, and null means the field was absent on the wire; no default is
 * substituted at construction. Tags run from 1 to 25, but tag 14 is not assigned here, so a tag-14
 * value that arrives on the wire ends up in unknownFields. The schemaIndex values run 0 to 23 in
 * declaration order, one per field.
 */
class VinsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val event_json: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2
  )
  @JvmField
  val reset_session: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3
  )
  @JvmField
  val is_silent: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4
  )
  @JvmField
  val is_enqueued: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 5
  )
  @JvmField
  val is_parallel: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource#ADAPTER",
    schemaIndex = 6
  )
  @JvmField
  val event_source: TEventSource? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7
  )
  @JvmField
  val ignore_answer: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8
  )
  @JvmField
  val is_reminder: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 9
  )
  @JvmField
  val is_prefetch: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 10
  )
  @JvmField
  val is_ignore_critical_update: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 11
  )
  @JvmField
  val voice_session: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 12
  )
  @JvmField
  val starting_silence_timeout_ms: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "ru.yandex.alice.megamind.protos.guest.TGuestOptions#ADAPTER",
    schemaIndex = 13
  )
  @JvmField
  val guest_options: TGuestOptions? = null,
  @field:WireField(
    tag = 16,
    adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions#ADAPTER",
    schemaIndex = 14
  )
  @JvmField
  val uniproxy_options: TUniproxyOptions? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 15
  )
  @JvmField
  val dialog_id: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "ru.yandex.quasar.protobuf.VinsRequest${'$'}RequestType#ADAPTER",
    schemaIndex = 16
  )
  @JvmField
  val request_type: VinsRequest.RequestType? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 17
  )
  @JvmField
  val use_light_payload: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 18
  )
  @JvmField
  val save_context: Boolean? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 19
  )
  @JvmField
  val pers_id: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "ru.yandex.alice.protos.data.dialog_type.EDialogType#ADAPTER",
    schemaIndex = 20
  )
  @JvmField
  val dialog_type: EDialogType? = null,
  @field:WireField(
    tag = 23,
    adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo#ADAPTER",
    schemaIndex = 21
  )
  @JvmField
  val alice_2_settings: TAlice2ModeInfo? = null,
  @field:WireField(
    tag = 24,
    adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification#ADAPTER",
    schemaIndex = 22
  )
  @JvmField
  val bio_classification: TBiometryClassification? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 23
  )
  @JvmField
  val folder_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VinsRequest, VinsRequest.Builder>(ADAPTER, unknownFields) {
  // Returns a new instance in which each argument defaults to the current value, so only the named
  // fields change; for example, copy(is_silent = false) keeps all other fields and the unknown
  // bytes. The redact method in ADAPTER builds on this to replace nested messages and clear
  // unknownFields.
  fun copy(
    id: String? = this.id,
    event_json: String? = this.event_json,
    reset_session: Boolean? = this.reset_session,
    is_silent: Boolean? = this.is_silent,
    is_enqueued: Boolean? = this.is_enqueued,
    is_parallel: Boolean? = this.is_parallel,
    event_source: TEventSource? = this.event_source,
    ignore_answer: Boolean? = this.ignore_answer,
    is_reminder: Boolean? = this.is_reminder,
    is_prefetch: Boolean? = this.is_prefetch,
    is_ignore_critical_update: Boolean? = this.is_ignore_critical_update,
    voice_session: Boolean? = this.voice_session,
    starting_silence_timeout_ms: Long? = this.starting_silence_timeout_ms,
    guest_options: TGuestOptions? = this.guest_options,
    uniproxy_options: TUniproxyOptions? = this.uniproxy_options,
    dialog_id: String? = this.dialog_id,
    request_type: RequestType? = this.request_type,
    use_light_payload: Boolean? = this.use_light_payload,
    save_context: Boolean? = this.save_context,
    pers_id: String? = this.pers_id,
    dialog_type: EDialogType? = this.dialog_type,
    alice_2_settings: TAlice2ModeInfo? = this.alice_2_settings,
    bio_classification: TBiometryClassification? = this.bio_classification,
    folder_id: String? = this.folder_id,
    unknownFields: ByteString = this.unknownFields
  ): VinsRequest = VinsRequest(id, event_json, reset_session, is_silent, is_enqueued, is_parallel,
      event_source, ignore_answer, is_reminder, is_prefetch, is_ignore_critical_update,
      voice_session, starting_silence_timeout_ms, guest_options, uniproxy_options, dialog_id,
      request_type, use_light_payload, save_context, pers_id, dialog_type, alice_2_settings,
      bio_classification, folder_id, unknownFields)

  // Two messages are equal only when the raw unknown-field bytes and every one of the twenty-four
  // fields match, with nested messages and enums compared by their own equals. Two null fields
  // count as equal, but a null field and a field explicitly set to its DEFAULT_ constant do not.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VinsRequest) return false
    // The unknown bytes are compared first, so two messages that differ only in fields this class
    // cannot decode are still unequal.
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
    if (guest_options != other.guest_options) return false
    if (uniproxy_options != other.uniproxy_options) return false
    if (dialog_id != other.dialog_id) return false
    if (request_type != other.request_type) return false
    if (use_light_payload != other.use_light_payload) return false
    if (save_context != other.save_context) return false
    if (pers_id != other.pers_id) return false
    if (dialog_type != other.dialog_type) return false
    if (alice_2_settings != other.alice_2_settings) return false
    if (bio_classification != other.bio_classification) return false
    if (folder_id != other.folder_id) return false
    return true
  }

  // The hash is cached in the base class field super.hashCode and computed on first use by folding
  // each field into an Int with multiplier 37. For example, if the unknown bytes hash to u and id
  // hashes to i, the running value after the id step is u*37+i. Overflow simply wraps in Int
  // arithmetic, and a null field contributes 0. The order of the steps matches the field order in
  // equals.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero serves as the "not yet computed" marker, so a message whose real hash is 0 is
    // recomputed on every call. The result is still correct, only not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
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
      result = result * 37 + (guest_options?.hashCode() ?: 0)
      result = result * 37 + (uniproxy_options?.hashCode() ?: 0)
      result = result * 37 + (dialog_id?.hashCode() ?: 0)
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (use_light_payload?.hashCode() ?: 0)
      result = result * 37 + (save_context?.hashCode() ?: 0)
      result = result * 37 + (pers_id?.hashCode() ?: 0)
      result = result * 37 + (dialog_type?.hashCode() ?: 0)
      result = result * 37 + (alice_2_settings?.hashCode() ?: 0)
      result = result * 37 + (bio_classification?.hashCode() ?: 0)
      result = result * 37 + (folder_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Copies every field and the unknown bytes into a fresh Builder, so edits on the builder never
  // touch this immutable instance. Calling build() right away yields an object equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.event_json = event_json
    builder.reset_session = reset_session
    builder.is_silent = is_silent
    builder.is_enqueued = is_enqueued
    builder.is_parallel = is_parallel
    builder.event_source = event_source
    builder.ignore_answer = ignore_answer
    builder.is_reminder = is_reminder
    builder.is_prefetch = is_prefetch
    builder.is_ignore_critical_update = is_ignore_critical_update
    builder.voice_session = voice_session
    builder.starting_silence_timeout_ms = starting_silence_timeout_ms
    builder.guest_options = guest_options
    builder.uniproxy_options = uniproxy_options
    builder.dialog_id = dialog_id
    builder.request_type = request_type
    builder.use_light_payload = use_light_payload
    builder.save_context = save_context
    builder.pers_id = pers_id
    builder.dialog_type = dialog_type
    builder.alice_2_settings = alice_2_settings
    builder.bio_classification = bio_classification
    builder.folder_id = folder_id
    // Without this step, unknown tags would be lost when the message goes through a builder and
    // back.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Lists only the non-null fields, in declaration order, and leaves out unknownFields. String
  // fields go through sanitize so that separators inside their text do not blur the field
  // boundaries. Nested messages and enums print with their own toString. For example, a message
  // with only is_silent = true and reset_session = false prints as
  // VinsRequest{reset_session=false, is_silent=true}.
  override fun toString(): String {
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
    if (is_ignore_critical_update != null) result +=
        """is_ignore_critical_update=$is_ignore_critical_update"""
    if (voice_session != null) result += """voice_session=$voice_session"""
    if (starting_silence_timeout_ms != null) result +=
        """starting_silence_timeout_ms=$starting_silence_timeout_ms"""
    if (guest_options != null) result += """guest_options=$guest_options"""
    if (uniproxy_options != null) result += """uniproxy_options=$uniproxy_options"""
    if (dialog_id != null) result += """dialog_id=${sanitize(dialog_id)}"""
    if (request_type != null) result += """request_type=$request_type"""
    if (use_light_payload != null) result += """use_light_payload=$use_light_payload"""
    if (save_context != null) result += """save_context=$save_context"""
    if (pers_id != null) result += """pers_id=${sanitize(pers_id)}"""
    if (dialog_type != null) result += """dialog_type=$dialog_type"""
    if (alice_2_settings != null) result += """alice_2_settings=$alice_2_settings"""
    if (bio_classification != null) result += """bio_classification=$bio_classification"""
    if (folder_id != null) result += """folder_id=${sanitize(folder_id)}"""
    // When every field is null, the list is empty and the result is just "VinsRequest{}".
    return result.joinToString(prefix = "VinsRequest{", separator = ", ", postfix = "}")
  }

  // Each constant carries the integer written on the wire, which is separate from its ordinal.
  // Wire reads the number through the WireEnum value property. New constants need a matching
  // branch in fromValue, or they will fail to decode.
  enum class RequestType(
    override val value: Int
  ) : WireEnum {
    /**
     * UNKNOWN with value 0 also serves as the identity value given to the enum adapter below.
     */
    UNKNOWN(0),
    TEXT_INPUT(1),
    VOICE_INPUT(2),
    MUSIC_INPUT(3),
    VOICEPRINT_MATCH(4),
    RECOGNIZE(5),
    HYBRID_ASR(6),
    VOCALIZE(7),
    DATA_INPUT(8),
    SPEECH_INPUT(9),
    RECORD_INPUT(10),
    FILE_UPLOAD(11),
    TRANSLATE_INPUT(12);
    companion object {
      /**
       * Wire's EnumAdapter for proto2 syntax, with UNKNOWN as its identity constant. It is used
       * for tag 18 in the message adapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
        RequestType::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        // When this returns null for an unlisted number, EnumAdapter.decode throws
        // EnumConstantNotFoundException, which the message decoder catches for tag 18.
        override fun fromValue(`value`: Int): RequestType? = RequestType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): RequestType? = when (value) {
        0 -> UNKNOWN
        1 -> TEXT_INPUT
        2 -> VOICE_INPUT
        3 -> MUSIC_INPUT
        4 -> VOICEPRINT_MATCH
        5 -> RECOGNIZE
        6 -> HYBRID_ASR
        7 -> VOCALIZE
        8 -> DATA_INPUT
        9 -> SPEECH_INPUT
        10 -> RECORD_INPUT
        11 -> FILE_UPLOAD
        12 -> TRANSLATE_INPUT
        else -> null
      }
    }
  }

  // A mutable collector with public @JvmField properties, so Java callers can assign them directly
  // or through the chainable setters below. Fields start as null. The builder keeps no validation
  // and does not reset after build, so it can be reused to make further instances.
  class Builder : Message.Builder<VinsRequest, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var event_json: String? = null

    @JvmField
    var reset_session: Boolean? = null

    @JvmField
    var is_silent: Boolean? = null

    @JvmField
    var is_enqueued: Boolean? = null

    @JvmField
    var is_parallel: Boolean? = null

    @JvmField
    var event_source: TEventSource? = null

    @JvmField
    var ignore_answer: Boolean? = null

    @JvmField
    var is_reminder: Boolean? = null

    @JvmField
    var is_prefetch: Boolean? = null

    @JvmField
    var is_ignore_critical_update: Boolean? = null

    @JvmField
    var voice_session: Boolean? = null

    @JvmField
    var starting_silence_timeout_ms: Long? = null

    @JvmField
    var guest_options: TGuestOptions? = null

    @JvmField
    var uniproxy_options: TUniproxyOptions? = null

    @JvmField
    var dialog_id: String? = null

    @JvmField
    var request_type: VinsRequest.RequestType? = null

    @JvmField
    var use_light_payload: Boolean? = null

    @JvmField
    var save_context: Boolean? = null

    @JvmField
    var pers_id: String? = null

    @JvmField
    var dialog_type: EDialogType? = null

    @JvmField
    var alice_2_settings: TAlice2ModeInfo? = null

    @JvmField
    var bio_classification: TBiometryClassification? = null

    @JvmField
    var folder_id: String? = null

    /**
     * Each setter stores its argument, null included, and returns the same builder, so calls can
     * be chained. Passing null clears a field that newBuilder had copied in.
     */
    fun id(id: String?): VinsRequest.Builder {
      this.id = id
      return this
    }

    fun event_json(event_json: String?): VinsRequest.Builder {
      this.event_json = event_json
      return this
    }

    fun reset_session(reset_session: Boolean?): VinsRequest.Builder {
      this.reset_session = reset_session
      return this
    }

    fun is_silent(is_silent: Boolean?): VinsRequest.Builder {
      this.is_silent = is_silent
      return this
    }

    fun is_enqueued(is_enqueued: Boolean?): VinsRequest.Builder {
      this.is_enqueued = is_enqueued
      return this
    }

    fun is_parallel(is_parallel: Boolean?): VinsRequest.Builder {
      this.is_parallel = is_parallel
      return this
    }

    fun event_source(event_source: TEventSource?): VinsRequest.Builder {
      this.event_source = event_source
      return this
    }

    fun ignore_answer(ignore_answer: Boolean?): VinsRequest.Builder {
      this.ignore_answer = ignore_answer
      return this
    }

    fun is_reminder(is_reminder: Boolean?): VinsRequest.Builder {
      this.is_reminder = is_reminder
      return this
    }

    fun is_prefetch(is_prefetch: Boolean?): VinsRequest.Builder {
      this.is_prefetch = is_prefetch
      return this
    }

    fun is_ignore_critical_update(is_ignore_critical_update: Boolean?): VinsRequest.Builder {
      this.is_ignore_critical_update = is_ignore_critical_update
      return this
    }

    fun voice_session(voice_session: Boolean?): VinsRequest.Builder {
      this.voice_session = voice_session
      return this
    }

    fun starting_silence_timeout_ms(starting_silence_timeout_ms: Long?): VinsRequest.Builder {
      this.starting_silence_timeout_ms = starting_silence_timeout_ms
      return this
    }

    fun guest_options(guest_options: TGuestOptions?): VinsRequest.Builder {
      this.guest_options = guest_options
      return this
    }

    fun uniproxy_options(uniproxy_options: TUniproxyOptions?): VinsRequest.Builder {
      this.uniproxy_options = uniproxy_options
      return this
    }

    fun dialog_id(dialog_id: String?): VinsRequest.Builder {
      this.dialog_id = dialog_id
      return this
    }

    /**
     * Accepts any RequestType constant. Numbers that have no constant cannot be expressed here and
     * survive only as unknown bytes from decoding.
     */
    fun request_type(request_type: VinsRequest.RequestType?): VinsRequest.Builder {
      this.request_type = request_type
      return this
    }

    fun use_light_payload(use_light_payload: Boolean?): VinsRequest.Builder {
      this.use_light_payload = use_light_payload
      return this
    }

    fun save_context(save_context: Boolean?): VinsRequest.Builder {
      this.save_context = save_context
      return this
    }

    fun pers_id(pers_id: String?): VinsRequest.Builder {
      this.pers_id = pers_id
      return this
    }

    fun dialog_type(dialog_type: EDialogType?): VinsRequest.Builder {
      this.dialog_type = dialog_type
      return this
    }

    fun alice_2_settings(alice_2_settings: TAlice2ModeInfo?): VinsRequest.Builder {
      this.alice_2_settings = alice_2_settings
      return this
    }

    fun bio_classification(bio_classification: TBiometryClassification?): VinsRequest.Builder {
      this.bio_classification = bio_classification
      return this
    }

    fun folder_id(folder_id: String?): VinsRequest.Builder {
      this.folder_id = folder_id
      return this
    }

    /**
     * Makes an immutable VinsRequest from the current builder values. buildUnknownFields returns
     * the bytes gathered through addUnknownFields, which newBuilder fills from the source message.
     */
    override fun build(): VinsRequest {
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
        guest_options = guest_options,
        uniproxy_options = uniproxy_options,
        dialog_id = dialog_id,
        request_type = request_type,
        use_light_payload = use_light_payload,
        save_context = save_context,
        pers_id = pers_id,
        dialog_type = dialog_type,
        alice_2_settings = alice_2_settings,
        bio_classification = bio_classification,
        folder_id = folder_id,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Holds the proto2 default values, the wire adapter, the Parcelable creator and a DSL-style
  // factory, all shared by every instance.
  companion object {
    /**
     * The DEFAULT_ constants are not used anywhere in this class: constructor, builder and decode
     * all leave absent fields as null. A reader that wants the schema default must replace null
     * with the matching constant itself.
     */
    const val DEFAULT_RESET_SESSION: Boolean = false

    const val DEFAULT_IGNORE_ANSWER: Boolean = false

    /**
     * This is the one default in the list that is true, so treating a null is_silent as false
     * would go against the schema default.
     */
    const val DEFAULT_IS_SILENT: Boolean = true

    const val DEFAULT_IS_ENQUEUED: Boolean = false

    const val DEFAULT_IS_PARALLEL: Boolean = false

    const val DEFAULT_IS_REMINDER: Boolean = false

    const val DEFAULT_IS_PREFETCH: Boolean = false

    const val DEFAULT_IS_IGNORE_CRITICAL_UPDATE: Boolean = false

    const val DEFAULT_VOICE_SESSION: Boolean = false

    /**
     * Encodes the message as length-delimited proto2 under the given type URL, and names the proto
     * source file it comes from. Wire calls encodedSize before a forward encode to size the
     * buffer, so the size method, both encoders and decode must all list the same tags with the
     * same adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VinsRequest> = object : ProtoAdapter<VinsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      VinsRequest::class, 
      "type.googleapis.com/quasar.proto.VinsRequest", 
      Syntax.PROTO_2, 
      null, 
      "yandex_io/protos/model_objects.proto"
    ) {
      // Adds the raw unknown bytes to the tagged size of each field; a null field contributes
      // nothing. For example, id = "ab" costs 4 bytes: one key byte for tag 1 with
      // length-delimited encoding, one length byte and two content bytes. A bool at tag 3 costs 2
      // bytes: one key byte and one value byte.
      override fun encodedSize(value: VinsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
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
        size += TGuestOptions.ADAPTER.encodedSizeWithTag(15, value.guest_options)
        size += TUniproxyOptions.ADAPTER.encodedSizeWithTag(16, value.uniproxy_options)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.dialog_id)
        size += RequestType.ADAPTER.encodedSizeWithTag(18, value.request_type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.use_light_payload)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.save_context)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.pers_id)
        size += EDialogType.ADAPTER.encodedSizeWithTag(22, value.dialog_type)
        size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(23, value.alice_2_settings)
        size += TBiometryClassification.ADAPTER.encodedSizeWithTag(24, value.bio_classification)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.folder_id)
        return size
      }

      // Writes the fields in ascending tag order and skips nulls. Each field uses the same adapter
      // as in encodedSize, because a mismatch would make the size wrong and the output corrupt.
      override fun encode(writer: ProtoWriter, value: VinsRequest) {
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
        TGuestOptions.ADAPTER.encodeWithTag(writer, 15, value.guest_options)
        TUniproxyOptions.ADAPTER.encodeWithTag(writer, 16, value.uniproxy_options)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.dialog_id)
        RequestType.ADAPTER.encodeWithTag(writer, 18, value.request_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_light_payload)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.save_context)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pers_id)
        EDialogType.ADAPTER.encodeWithTag(writer, 22, value.dialog_type)
        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 23, value.alice_2_settings)
        TBiometryClassification.ADAPTER.encodeWithTag(writer, 24, value.bio_classification)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.folder_id)
        // Appending the bytes kept from decoding means that tags this class did not recognize,
        // including unknown enum numbers from tags 18 and 22, are written out again after the
        // known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start. That is why the unknown
      // bytes are written first and tag 1 last: the finished bytes then read in the same order as
      // the forward encoder's output.
      override fun encode(writer: ReverseProtoWriter, value: VinsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.folder_id)
        TBiometryClassification.ADAPTER.encodeWithTag(writer, 24, value.bio_classification)
        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 23, value.alice_2_settings)
        EDialogType.ADAPTER.encodeWithTag(writer, 22, value.dialog_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pers_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.save_context)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_light_payload)
        RequestType.ADAPTER.encodeWithTag(writer, 18, value.request_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.dialog_id)
        TUniproxyOptions.ADAPTER.encodeWithTag(writer, 16, value.uniproxy_options)
        TGuestOptions.ADAPTER.encodeWithTag(writer, 15, value.guest_options)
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

      // Starts every field at null, fills each local as its tag arrives, and builds the message
      // once the input ends. If a tag appears more than once, the last value replaces the earlier
      // ones; nested messages are replaced as a whole, not merged.
      override fun decode(reader: ProtoReader): VinsRequest {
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
        var guest_options: TGuestOptions? = null
        var uniproxy_options: TUniproxyOptions? = null
        var dialog_id: String? = null
        var request_type: RequestType? = null
        var use_light_payload: Boolean? = null
        var save_context: Boolean? = null
        var pers_id: String? = null
        var dialog_type: EDialogType? = null
        var alice_2_settings: TAlice2ModeInfo? = null
        var bio_classification: TBiometryClassification? = null
        var folder_id: String? = null
        // forEachTag loops over every tag in the current message and returns the unknown fields
        // gathered on the way. Any tag without a branch below, such as 14 or anything above 25, is
        // passed to readUnknownField and kept as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> event_json = ProtoAdapter.STRING.decode(reader)
            3 -> reset_session = ProtoAdapter.BOOL.decode(reader)
            4 -> is_silent = ProtoAdapter.BOOL.decode(reader)
            5 -> is_enqueued = ProtoAdapter.BOOL.decode(reader)
            6 -> is_parallel = ProtoAdapter.BOOL.decode(reader)
            7 -> event_source = TEventSource.ADAPTER.decode(reader)
            8 -> ignore_answer = ProtoAdapter.BOOL.decode(reader)
            9 -> is_reminder = ProtoAdapter.BOOL.decode(reader)
            10 -> is_prefetch = ProtoAdapter.BOOL.decode(reader)
            11 -> is_ignore_critical_update = ProtoAdapter.BOOL.decode(reader)
            12 -> voice_session = ProtoAdapter.BOOL.decode(reader)
            13 -> starting_silence_timeout_ms = ProtoAdapter.INT64.decode(reader)
            15 -> guest_options = TGuestOptions.ADAPTER.decode(reader)
            16 -> uniproxy_options = TUniproxyOptions.ADAPTER.decode(reader)
            17 -> dialog_id = ProtoAdapter.STRING.decode(reader)
            // An enum number without a constant does not abort the whole decode. The exception
            // carries the raw number, which is stored as a varint unknown field for tag 18 while
            // request_type stays null. For example, a value of 13 is caught here and is written
            // back out unchanged on the next encode.
            18 -> try {
              request_type = RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            19 -> use_light_payload = ProtoAdapter.BOOL.decode(reader)
            20 -> save_context = ProtoAdapter.BOOL.decode(reader)
            21 -> pers_id = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 18: an unrecognized EDialogType number is kept in the unknown
            // bytes, and dialog_type is left null.
            22 -> try {
              dialog_type = EDialogType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            23 -> alice_2_settings = TAlice2ModeInfo.ADAPTER.decode(reader)
            24 -> bio_classification = TBiometryClassification.ADAPTER.decode(reader)
            25 -> folder_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor receives the gathered unknown bytes together with every decoded field,
        // so these tags survive a later encode.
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
          guest_options = guest_options,
          uniproxy_options = uniproxy_options,
          dialog_id = dialog_id,
          request_type = request_type,
          use_light_payload = use_light_payload,
          save_context = save_context,
          pers_id = pers_id,
          dialog_type = dialog_type,
          alice_2_settings = alice_2_settings,
          bio_classification = bio_classification,
          folder_id = folder_id,
          unknownFields = unknownFields
        )
      }

      // Builds a copy in which each nested message is redacted by its own adapter, and drops the
      // unknown bytes because their contents cannot be inspected. Strings, booleans, the timeout
      // and the two enum fields pass through unchanged. A null nested field stays null, because
      // let runs only on non-null values.
      override fun redact(value: VinsRequest): VinsRequest = value.copy(
        event_source = value.event_source?.let(TEventSource.ADAPTER::redact),
        guest_options = value.guest_options?.let(TGuestOptions.ADAPTER::redact),
        uniproxy_options = value.uniproxy_options?.let(TUniproxyOptions.ADAPTER::redact),
        alice_2_settings = value.alice_2_settings?.let(TAlice2ModeInfo.ADAPTER::redact),
        bio_classification = value.bio_classification?.let(TBiometryClassification.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the message cross Android process boundaries: AndroidMessage.newCreator uses ADAPTER to
     * read a parcel back into a VinsRequest. This is the counterpart to how AndroidMessage writes
     * an instance into a parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VinsRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version at zero.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds, so that VinsRequest.build { id = "x";
     * is_silent = false } gives a message with only those two fields set and all others null.
     */
    fun build(body: Builder.() -> Unit): VinsRequest = Builder().apply(body).build()
  }
}
