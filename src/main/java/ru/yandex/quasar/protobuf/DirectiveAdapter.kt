/*
 * Converts Directive to and from the protobuf wire format for the Wire runtime. encodedSize, the
 * two encode overloads and decode must agree on one tag-to-field mapping. encodedSize predicts
 * exactly the bytes that encode writes, and the reverse-writer overload emits the same sequence by
 * writing it back to front. decode rebuilds the message and keeps any tag it does not recognize as
 * unknownFields, so a later encode writes that tag out again. redact returns a copy with its
 * nested messages redacted and its unknown fields dropped.
 */
package ru.yandex.quasar.protobuf

import NAlice.NAliceApi.TSourceInfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

import ru.yandex.alice.protos.data.eventsource.TEventSource

/**
 * LENGTH_DELIMITED is the encoding used when a Directive is nested as a field in another message.
 * The type URL, the PROTO_2 syntax and the source path describe the schema, and null is passed as
 * the identity value.
 */
class DirectiveAdapter : ProtoAdapter<Directive>(
  FieldEncoding.LENGTH_DELIMITED, 
  Directive::class, 
  "type.googleapis.com/quasar.proto.Directive", 
  Syntax.PROTO_2, 
  null, 
  "yandex_io/sdk/directive_sequencer/protos/directive.proto"
) {
  /**
   * Built on first use. The map adapter writes each entry as its own tag-26 record holding a key
   * and a value, so a map of three entries writes three records and decode sees three separate
   * tag-26 occurrences.
   */
  private val tagsAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  /**
   * A null field adds 0 because encodedSizeWithTag skips null, but a Boolean set to false still
   * counts because proto2 keeps presence. With only ignore_answer = false, the size is 2 bytes
   * (one tag byte and one value byte) plus unknownFields.size. Any field added here needs the same
   * change in both encode methods, or the declared length will disagree with the bytes written.
   */
  override fun encodedSize(value: Directive): Int {
    var size = value.unknownFields.size + 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_context_name) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.type) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_request_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(18, value.parent_message_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.json_payload) +
        ProtoAdapter.BYTES.encodedSizeWithTag(25, value.raw_payload) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.text) +
        ProtoAdapter.STRING.encodedSizeWithTag(8, value.asr_text) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.displayed_text) +
        ProtoAdapter.BOOL.encodedSizeWithTag(10, value.ignore_answer) +
        ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_led_silent) +
        ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_route_locally) +
        ProtoAdapter.STRING.encodedSizeWithTag(14, value.endpoint_id) +
        ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_prefetched) +
        TEventSource.ADAPTER.encodedSizeWithTag(20, value.event_source) +
        ProtoAdapter.STRING.encodedSizeWithTag(21, value.directive_id) +
        ProtoAdapter.BOOL.encodedSizeWithTag(22, value.block_subsequent_prefetch) +
        ProtoAdapter.STRING.encodedSizeWithTag(23, value.pers_id) +
        tagsAdapter.encodedSizeWithTag(26, value.tags) +
        TSourceInfo.ADAPTER.encodedSizeWithTag(27, value.source_info) +
        ProtoAdapter.BOOL.encodedSizeWithTag(28, value.attach_to_multiroom) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.room_device_ids) +
        ProtoAdapter.STRING.encodedSizeWithTag(16, value.multiroom_session_id)
    return size
  }

  /**
   * Writes fields in ascending schemaIndex order except the payload_type pair, which goes last,
   * then appends unknownFields as they are. At most one of tags 6 and 25 is non-null, and null
   * fields write nothing.
   */
  override fun encode(writer: ProtoWriter, value: Directive) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_context_name)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_request_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.parent_message_id)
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
    tagsAdapter.encodeWithTag(writer, 26, value.tags)
    TSourceInfo.ADAPTER.encodeWithTag(writer, 27, value.source_info)
    ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.attach_to_multiroom)
    // asRepeated writes one tag-15 record per element, so ["a", "b"] becomes two records in list
    // order and an empty list writes none.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.room_device_ids)
    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.multiroom_session_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.json_payload)
    ProtoAdapter.BYTES.encodeWithTag(writer, 25, value.raw_payload)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the calls here run in the exact reverse
   * of the forward overload, starting with unknownFields, and the resulting bytes match the
   * forward encoding. Keep the two lists mirror images whenever either one is edited.
   */
  override fun encode(writer: ReverseProtoWriter, value: Directive) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BYTES.encodeWithTag(writer, 25, value.raw_payload)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.json_payload)
    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.multiroom_session_id)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.room_device_ids)
    ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.attach_to_multiroom)
    TSourceInfo.ADAPTER.encodeWithTag(writer, 27, value.source_info)
    tagsAdapter.encodeWithTag(writer, 26, value.tags)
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
    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.parent_message_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_request_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_context_name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  /**
   * Each field starts as null or as an empty mutable collection, and forEachTag runs the block
   * once per tag read. It returns the bytes of every field handed to readUnknownField. A scalar or
   * message tag seen twice keeps its last value. Tag 15 appends to the list, and tag 26 merges
   * entries with putAll, so a repeated key keeps the later value.
   */
  override fun decode(reader: ProtoReader): Directive {
    var name: String? = null
    var analytics_context_name: String? = null
    var type: String? = null
    var request_id: String? = null
    var parent_request_id: String? = null
    var parent_message_id: String? = null
    var json_payload: String? = null
    var raw_payload: ByteString? = null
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
    var tags = mutableMapOf<String, String>()
    var source_info: TSourceInfo? = null
    var attach_to_multiroom: Boolean? = null
    var room_device_ids = mutableListOf<String>()
    var multiroom_session_id: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> analytics_context_name = ProtoAdapter.STRING.decode(reader)
        3 -> type = ProtoAdapter.STRING.decode(reader)
        4 -> request_id = ProtoAdapter.STRING.decode(reader)
        5 -> parent_request_id = ProtoAdapter.STRING.decode(reader)
        18 -> parent_message_id = ProtoAdapter.STRING.decode(reader)
        6 -> json_payload = ProtoAdapter.STRING.decode(reader)
        25 -> raw_payload = ProtoAdapter.BYTES.decode(reader)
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
        26 -> tags.putAll(tagsAdapter.decode(reader))
        27 -> source_info = TSourceInfo.ADAPTER.decode(reader)
        28 -> attach_to_multiroom = ProtoAdapter.BOOL.decode(reader)
        15 -> room_device_ids.add(ProtoAdapter.STRING.decode(reader))
        16 -> multiroom_session_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The mutable tags map and room_device_ids list go to the constructor, which stores the
    // immutableCopyOf result rather than these locals.
    return Directive(
      name = name,
      analytics_context_name = analytics_context_name,
      type = type,
      request_id = request_id,
      parent_request_id = parent_request_id,
      parent_message_id = parent_message_id,
      json_payload = json_payload,
      raw_payload = raw_payload,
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
      tags = tags,
      source_info = source_info,
      attach_to_multiroom = attach_to_multiroom,
      room_device_ids = room_device_ids,
      multiroom_session_id = multiroom_session_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the two nested message fields are redacted, each through its own adapter and only when
   * non-null. Every other field keeps its value, since none carries a redaction mark, and
   * unknownFields is emptied.
   */
  override fun redact(value: Directive): Directive = value.copy(
    event_source = value.event_source?.let { TEventSource.ADAPTER.redact(it) },
    source_info = value.source_info?.let { TSourceInfo.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

}
