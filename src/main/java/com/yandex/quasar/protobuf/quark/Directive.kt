/*
 * Models one directive as an immutable protobuf (proto2) message and converts it to and from the
 * wire format using the Wire library. Reading bytes goes through ADAPTER.decode, which collects
 * each tag into a local variable and then calls the constructor. Writing goes the other way:
 * encodedSize predicts the byte count and one of the two encode overloads writes the fields. Every
 * single-valued field is nullable, with null meaning the tag was absent, while the repeated
 * room_device_ids is a list that is never null. Bytes under tags the adapter does not recognise
 * are kept in unknownFields, so they survive a decode and re-encode, take part in equals and
 * hashCode, and are dropped only by redact.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource
import ru.yandex.quasar.protobuf.quark.DialogType

/**
 * Immutable message value whose constructor parameters map one to one onto proto tags. A null
 * scalar is written as no tag at all. An empty room_device_ids writes nothing. unknownFields
 * carries raw bytes of unrecognised tags so they can be written back unchanged.
 */
class Directive(
  @JvmField
  val name: String?,
  @JvmField
  val analytics_context_name: String?,
  @JvmField
  val type: String?,
  @JvmField
  val request_id: String?,
  @JvmField
  val parent_request_id: String?,
  @JvmField
  val parent_message_id: String?,
  @JvmField
  val json_payload: String?,
  @JvmField
  val text: String?,
  @JvmField
  val asr_text: String?,
  @JvmField
  val displayed_text: String?,
  @JvmField
  val ignore_answer: Boolean?,
  @JvmField
  val is_led_silent: Boolean?,
  @JvmField
  val is_route_locally: Boolean?,
  @JvmField
  val endpoint_id: String?,
  @JvmField
  val is_prefetched: Boolean?,
  @JvmField
  val event_source: TEventSource?,
  @JvmField
  val directive_id: String?,
  @JvmField
  val block_subsequent_prefetch: Boolean?,
  @JvmField
  val pers_id: String?,
  @JvmField
  val dialog_id: String?,
  @JvmField
  val dialog_type: DialogType?,
  room_device_ids: List<String>,
  @JvmField
  val multiroom_session_id: String?,
  unknownFields: ByteString
) : Message<Directive, Nothing>(ADAPTER, unknownFields) {
  /** Immutable copy of the repeated field (tag 15). */
  @JvmField
  val room_device_ids: List<String> = immutableCopyOf("room_device_ids", room_device_ids)

  /**
   * No builder exists for this message, so this always throws AssertionError; new instances must
   * be made through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Structural equality over every field plus the preserved unknown bytes, checked after a cheap
   * identity and type test.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Directive) return false
    // unknownFields is compared first, so two directives with identical known fields but different
    // unrecognised bytes are not equal. room_device_ids is compared as a list, so element order
    // matters.
    return unknownFields == other.unknownFields
        && name == other.name
        && analytics_context_name == other.analytics_context_name
        && type == other.type
        && request_id == other.request_id
        && parent_request_id == other.parent_request_id
        && parent_message_id == other.parent_message_id
        && json_payload == other.json_payload
        && text == other.text
        && asr_text == other.asr_text
        && displayed_text == other.displayed_text
        && ignore_answer == other.ignore_answer
        && is_led_silent == other.is_led_silent
        && is_route_locally == other.is_route_locally
        && endpoint_id == other.endpoint_id
        && is_prefetched == other.is_prefetched
        && event_source == other.event_source
        && directive_id == other.directive_id
        && block_subsequent_prefetch == other.block_subsequent_prefetch
        && pers_id == other.pers_id
        && dialog_id == other.dialog_id
        && dialog_type == other.dialog_type
        && room_device_ids == other.room_device_ids
        && multiroom_session_id == other.multiroom_session_id
  }

  /**
   * Combines each field's hash with the running result using multiplier 37, in declaration order,
   * starting from the unknown bytes.
   */
  override fun hashCode(): Int {
    // hashCode is a cache inherited from Message, where 0 means not yet computed. A message whose
    // combined hash really is 0 is recomputed on every call, which is harmless because the value
    // never changes.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (analytics_context_name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (request_id?.hashCode() ?: 0)
      result = result * 37 + (parent_request_id?.hashCode() ?: 0)
      result = result * 37 + (parent_message_id?.hashCode() ?: 0)
      result = result * 37 + (json_payload?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (asr_text?.hashCode() ?: 0)
      result = result * 37 + (displayed_text?.hashCode() ?: 0)
      // The Boolean fields are nullable and use Kotlin's Any?.hashCode(), which yields 0 for null.
      // A missing flag and an absent string therefore contribute the same amount.
      result = result * 37 + ignore_answer.hashCode()
      result = result * 37 + is_led_silent.hashCode()
      result = result * 37 + is_route_locally.hashCode()
      result = result * 37 + (endpoint_id?.hashCode() ?: 0)
      result = result * 37 + is_prefetched.hashCode()
      result = result * 37 + (event_source?.hashCode() ?: 0)
      result = result * 37 + (directive_id?.hashCode() ?: 0)
      result = result * 37 + block_subsequent_prefetch.hashCode()
      result = result * 37 + (pers_id?.hashCode() ?: 0)
      result = result * 37 + (dialog_id?.hashCode() ?: 0)
      result = result * 37 + (dialog_type?.hashCode() ?: 0)
      // The list hash depends on element order, matching the order-sensitive list comparison in
      // equals.
      result = result * 37 + room_device_ids.hashCode()
      result = result * 37 + (multiroom_session_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Builds a debug string that lists only fields that are present, so absent fields leave no
   * trace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through Wire's sanitize before being embedded. Booleans, the enum and the
    // nested event source are printed with their own toString.
    if (name != null) result += """name=${sanitize(name)}"""
    if (analytics_context_name != null) result +=
        """analytics_context_name=${sanitize(analytics_context_name)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    if (parent_request_id != null) result +=
        """parent_request_id=${sanitize(parent_request_id)}"""
    if (parent_message_id != null) result +=
        """parent_message_id=${sanitize(parent_message_id)}"""
    if (json_payload != null) result += """json_payload=${sanitize(json_payload)}"""
    if (text != null) result += """text=${sanitize(text)}"""
    if (asr_text != null) result += """asr_text=${sanitize(asr_text)}"""
    if (displayed_text != null) result += """displayed_text=${sanitize(displayed_text)}"""
    if (ignore_answer != null) result += """ignore_answer=$ignore_answer"""
    if (is_led_silent != null) result += """is_led_silent=$is_led_silent"""
    if (is_route_locally != null) result += """is_route_locally=$is_route_locally"""
    if (endpoint_id != null) result += """endpoint_id=${sanitize(endpoint_id)}"""
    if (is_prefetched != null) result += """is_prefetched=$is_prefetched"""
    if (event_source != null) result += """event_source=$event_source"""
    if (directive_id != null) result += """directive_id=${sanitize(directive_id)}"""
    if (block_subsequent_prefetch != null) result +=
        """block_subsequent_prefetch=$block_subsequent_prefetch"""
    if (pers_id != null) result += """pers_id=${sanitize(pers_id)}"""
    if (dialog_id != null) result += """dialog_id=${sanitize(dialog_id)}"""
    if (dialog_type != null) result += """dialog_type=$dialog_type"""
    // Unlike the nullable fields, the list is skipped when empty rather than when null, since it
    // can never be null.
    if (room_device_ids.isNotEmpty()) result +=
        """room_device_ids=${sanitize(room_device_ids)}"""
    if (multiroom_session_id != null) result +=
        """multiroom_session_id=${sanitize(multiroom_session_id)}"""
    // For example, a directive with only name "a" and ignore_answer true prints as
    // Directive{name=a, ignore_answer=true}, and one with no fields set prints as Directive{}.
    return result.joinToString(prefix = "Directive{", separator = ", ", postfix = "}")
  }
  companion object {
    /**
     * Message is serializable, and this fixes the serial version so it does not depend on the
     * class shape.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared codec for the message: LENGTH_DELIMITED because a Directive embedded in
     * another message is written as a length-prefixed blob. The type URL and the source file name
     * identify the schema, and proto2 syntax keeps absent fields as null instead of defaulting
     * them.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Directive> = object : ProtoAdapter<Directive>(
      FieldEncoding.LENGTH_DELIMITED, 
      Directive::class, 
      "type.googleapis.com/MileDor.Directive", 
      Syntax.PROTO_2, 
      null, 
      "endpoint.proto"
    ) {
      // Must return exactly the number of bytes encode writes for the same value, because Wire
      // uses it for length prefixes when this message is nested. Any tag added to encode needs the
      // matching line here.
      override fun encodedSize(value: Directive): Int {
        var size = value.unknownFields.size
        // A null value adds 0 bytes. A present one adds key plus length plus UTF-8 bytes, so name
        // "abc" costs 1 key byte + 1 length byte + 3 = 5.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_context_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_request_id)
        // parent_message_id uses tag 18 but sits between tags 5 and 6. The sum does not depend on
        // order, and encode and decode keep the same placement, so it only affects where the bytes
        // appear in the output.
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.parent_message_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.json_payload)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.asr_text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.displayed_text)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.ignore_answer)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_led_silent)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_route_locally)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.endpoint_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_prefetched)
        size += TEventSource.ADAPTER.encodedSizeWithTag(20, value.event_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.directive_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.block_subsequent_prefetch)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.pers_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.dialog_id)
        size += DialogType.ADAPTER.encodedSizeWithTag(26, value.dialog_type)
        // Strings cannot be packed, so each element is sized as its own tagged entry: ["a", "bc"]
        // costs (1+1+1) + (1+1+2) = 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.room_device_ids)
        // Tags 16 and above need a two-byte key, because (16 << 3) | 2 = 130 exceeds one varint
        // byte, so multiroom_session_id "x" costs 2 + 1 + 1 = 4.
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.multiroom_session_id)
        return size
      }

      // Writes each present field with its tag in declaration order, not numeric tag order, which
      // proto readers accept. Null fields write nothing.
      override fun encode(writer: ProtoWriter, value: Directive) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_context_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.parent_message_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.json_payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asr_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.displayed_text)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.ignore_answer)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_led_silent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_route_locally)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.endpoint_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_prefetched)
        TEventSource.ADAPTER.encodeWithTag(writer, 20, value.event_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.directive_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.block_subsequent_prefetch)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.pers_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.dialog_id)
        DialogType.ADAPTER.encodeWithTag(writer, 26, value.dialog_type)
        // Writes one tag-15 entry per element in list order, which is the order decode appends
        // them back.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.room_device_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.multiroom_session_id)
        // Unrecognised bytes go last, so a decoded message re-encodes with its unknown tags
        // preserved after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in the opposite order.
      override fun encode(writer: ReverseProtoWriter, value: Directive) {
        // The reverse writer fills its buffer from the end backwards, so the unknown bytes written
        // first land last. Walking the fields in exactly the reverse of the forward encode
        // produces the same byte sequence as that overload.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.multiroom_session_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.room_device_ids)
        DialogType.ADAPTER.encodeWithTag(writer, 26, value.dialog_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.dialog_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.pers_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.block_subsequent_prefetch)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.directive_id)
        TEventSource.ADAPTER.encodeWithTag(writer, 20, value.event_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_prefetched)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.endpoint_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_route_locally)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_led_silent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.ignore_answer)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.displayed_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asr_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.json_payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.parent_message_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_context_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Starts every field as absent, then lets each tag it meets overwrite or append. Tags may
      // arrive in any order, and any field never seen stays null.
      override fun decode(reader: ProtoReader): Directive {
        var name: String? = null
        var analytics_context_name: String? = null
        var type: String? = null
        var request_id: String? = null
        var parent_request_id: String? = null
        var parent_message_id: String? = null
        var json_payload: String? = null
        var text: String? = null
        var asr_text: String? = null
        var displayed_text: String? = null
        var ignore_answer: Boolean? = null
        var is_led_silent: Boolean? = null
        var is_route_locally: Boolean? = null
        var endpoint_id: String? = null
        var is_prefetched: Boolean? = null
        var event_source: TEventSource? = null
        var directive_id: String? = null
        var block_subsequent_prefetch: Boolean? = null
        var pers_id: String? = null
        var dialog_id: String? = null
        var dialog_type: DialogType? = null
        var multiroom_session_id: String? = null
        // Collects repeated entries in arrival order. The constructor then takes an immutable copy
        // of it.
        val room_device_ids = mutableListOf<String>()
        // forEachTag calls the block once per tag and returns everything recorded as unknown as a
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A single-valued tag that appears more than once is plain reassignment, so the last
            // occurrence wins. This also holds for event_source at tag 20, whose later copy
            // replaces an earlier one instead of merging with it.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> analytics_context_name = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> request_id = ProtoAdapter.STRING.decode(reader)
            5 -> parent_request_id = ProtoAdapter.STRING.decode(reader)
            18 -> parent_message_id = ProtoAdapter.STRING.decode(reader)
            6 -> json_payload = ProtoAdapter.STRING.decode(reader)
            7 -> text = ProtoAdapter.STRING.decode(reader)
            8 -> asr_text = ProtoAdapter.STRING.decode(reader)
            9 -> displayed_text = ProtoAdapter.STRING.decode(reader)
            10 -> ignore_answer = ProtoAdapter.BOOL.decode(reader)
            11 -> is_led_silent = ProtoAdapter.BOOL.decode(reader)
            12 -> is_route_locally = ProtoAdapter.BOOL.decode(reader)
            14 -> endpoint_id = ProtoAdapter.STRING.decode(reader)
            19 -> is_prefetched = ProtoAdapter.BOOL.decode(reader)
            20 -> event_source = TEventSource.ADAPTER.decode(reader)
            21 -> directive_id = ProtoAdapter.STRING.decode(reader)
            22 -> block_subsequent_prefetch = ProtoAdapter.BOOL.decode(reader)
            23 -> pers_id = ProtoAdapter.STRING.decode(reader)
            25 -> dialog_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that DialogType does not know raises EnumConstantNotFoundException
            // instead of failing the whole decode.
            26 -> try {
              dialog_type = DialogType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unknown number is stored as a varint unknown field under tag 26. It is then
              // re-emitted on encode, while dialog_type keeps whatever value it already had, null
              // if none.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-15 occurrence appends one element, so n occurrences give a list of n
            // strings.
            15 -> room_device_ids.add(ProtoAdapter.STRING.decode(reader))
            16 -> multiroom_session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message from the collected locals. The unknown bytes from forEachTag become
        // unknownFields.
        return Directive(
          name = name,
          analytics_context_name = analytics_context_name,
          type = type,
          request_id = request_id,
          parent_request_id = parent_request_id,
          parent_message_id = parent_message_id,
          json_payload = json_payload,
          text = text,
          asr_text = asr_text,
          displayed_text = displayed_text,
          ignore_answer = ignore_answer,
          is_led_silent = is_led_silent,
          is_route_locally = is_route_locally,
          endpoint_id = endpoint_id,
          is_prefetched = is_prefetched,
          event_source = event_source,
          directive_id = directive_id,
          block_subsequent_prefetch = block_subsequent_prefetch,
          pers_id = pers_id,
          dialog_id = dialog_id,
          dialog_type = dialog_type,
          room_device_ids = room_device_ids,
          multiroom_session_id = multiroom_session_id,
          unknownFields = unknownFields
        )
      }

      // Copies every field unchanged except two: the nested event source is passed through its own
      // adapter's redact, and the unknown bytes are replaced with ByteString.EMPTY. Redacted
      // output therefore never re-emits unrecognised tags.
      override fun redact(value: Directive): Directive = Directive(
        name = value.name,
        analytics_context_name = value.analytics_context_name,
        type = value.type,
        request_id = value.request_id,
        parent_request_id = value.parent_request_id,
        parent_message_id = value.parent_message_id,
        json_payload = value.json_payload,
        text = value.text,
        asr_text = value.asr_text,
        displayed_text = value.displayed_text,
        ignore_answer = value.ignore_answer,
        is_led_silent = value.is_led_silent,
        is_route_locally = value.is_route_locally,
        endpoint_id = value.endpoint_id,
        is_prefetched = value.is_prefetched,
        event_source = value.event_source?.let { TEventSource.ADAPTER.redact(it) },
        directive_id = value.directive_id,
        block_subsequent_prefetch = value.block_subsequent_prefetch,
        pers_id = value.pers_id,
        dialog_id = value.dialog_id,
        dialog_type = value.dialog_type,
        room_device_ids = value.room_device_ids,
        multiroom_session_id = value.multiroom_session_id,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
