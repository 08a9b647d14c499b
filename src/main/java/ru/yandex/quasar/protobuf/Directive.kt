/*
 * Holds one immutable protobuf message whose fields are all optional, with a oneof pair of payload
 * fields, and lets it travel as an Android Parcelable. Instances come from the constructor, from
 * Builder.build(), from copy() or from DirectiveAdapter.decode. Each of these paths ends in the
 * primary constructor, so the payload check and the immutableCopyOf step on the two collection
 * fields run every time. newBuilder() and copy() start from an existing instance's values,
 * unknownFields included, so a decode-modify-encode round trip keeps tags this class does not
 * recognize. The companion's ADAPTER is handed both to the superclass and to CREATOR.
 */
package ru.yandex.quasar.protobuf

import NAlice.NAliceApi.TSourceInfo

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.data.eventsource.TEventSource

/**
 * Every property is nullable or defaults to an empty collection, so an unset field reads as null
 * or empty rather than as a proto default. The WireField tag is the wire number and differs from
 * schemaIndex; for example parent_message_id has tag 18 but schemaIndex 5. json_payload and
 * raw_payload share the oneofName payload_type. tags and room_device_ids are plain parameters here
 * and become properties in the body.
 */
class Directive(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1
  )
  @JvmField
  val analytics_context_name: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3
  )
  @JvmField
  val request_id: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4
  )
  @JvmField
  val parent_request_id: String? = null,
  @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5
  )
  @JvmField
  val parent_message_id: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      oneofName = "payload_type",
      schemaIndex = 6
  )
  @JvmField
  val json_payload: String? = null,
  @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      oneofName = "payload_type",
      schemaIndex = 7
  )
  @JvmField
  val raw_payload: ByteString? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 8
  )
  @JvmField
  val text: String? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9
  )
  @JvmField
  val asr_text: String? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 10
  )
  @JvmField
  val displayed_text: String? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 11
  )
  @JvmField
  val ignore_answer: Boolean? = null,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 12
  )
  @JvmField
  val is_led_silent: Boolean? = null,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 13
  )
  @JvmField
  val is_route_locally: Boolean? = null,
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 14
  )
  @JvmField
  val endpoint_id: String? = null,
  @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 15
  )
  @JvmField
  val is_prefetched: Boolean? = null,
  @field:WireField(
      tag = 20,
      adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource#ADAPTER",
      schemaIndex = 16
  )
  @JvmField
  val event_source: TEventSource? = null,
  @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 17
  )
  @JvmField
  val directive_id: String? = null,
  @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 18
  )
  @JvmField
  val block_subsequent_prefetch: Boolean? = null,
  @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 19
  )
  @JvmField
  val pers_id: String? = null,
  tags: Map<String, String> = emptyMap(),
  @field:WireField(
      tag = 27,
      adapter = "NAlice.NAliceApi.TSourceInfo#ADAPTER",
      schemaIndex = 21
  )
  @JvmField
  val source_info: TSourceInfo? = null,
  @field:WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 22
  )
  @JvmField
  val attach_to_multiroom: Boolean? = null,
  room_device_ids: List<String> = emptyList(),
  @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 24
  )
  @JvmField
  val multiroom_session_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Directive, Directive.Builder>(ADAPTER, unknownFields) {
  // Map field on tag 26; keyAdapter marks it as a string-to-string map. It is declared in the body
  // so the stored value is the result of immutableCopyOf on the constructor argument; the first
  // argument names the field for that helper.
  @field:WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 20
  )
  @JvmField
  val tags: Map<String, String> = immutableCopyOf("tags", tags)

  // Repeated string field on tag 15. It defaults to an empty list, so an absent field and an empty
  // one look the same, and encoding an empty list writes nothing.
  @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 23
  )
  @JvmField
  val room_device_ids: List<String> = immutableCopyOf("room_device_ids", room_device_ids)

  // Enforces the payload_type oneof: constructing with both json_payload and raw_payload non-null
  // makes require throw IllegalArgumentException. copy() and Builder.build() both call this
  // constructor, so copy(json_payload = "{}") on an instance that already has raw_payload throws.
  // The Builder setters avoid this by clearing the other field.
  init {
    require(countNonNull(json_payload, raw_payload) <= 1) {
        "At most one of json_payload, raw_payload may be non-null"
    }
  }

  // Moves each field into a fresh Builder, passing the collections by reference, and re-adds
  // unknownFields. As a result, build() on an unmodified builder yields an instance equal to this
  // one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.analytics_context_name = analytics_context_name
    builder.type = type
    builder.request_id = request_id
    builder.parent_request_id = parent_request_id
    builder.parent_message_id = parent_message_id
    builder.json_payload = json_payload
    builder.raw_payload = raw_payload
    builder.text = text
    builder.asr_text = asr_text
    builder.displayed_text = displayed_text
    builder.ignore_answer = ignore_answer
    builder.is_led_silent = is_led_silent
    builder.is_route_locally = is_route_locally
    builder.endpoint_id = endpoint_id
    builder.is_prefetched = is_prefetched
    builder.event_source = event_source
    builder.directive_id = directive_id
    builder.block_subsequent_prefetch = block_subsequent_prefetch
    builder.pers_id = pers_id
    builder.tags = tags
    builder.source_info = source_info
    builder.attach_to_multiroom = attach_to_multiroom
    builder.room_device_ids = room_device_ids
    builder.multiroom_session_id = multiroom_session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first and then every field, so two instances that differ only in
  // unrecognized wire data are unequal. The collections compare by content under the List and Map
  // contracts.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Directive) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (analytics_context_name != other.analytics_context_name) return false
    if (type != other.type) return false
    if (request_id != other.request_id) return false
    if (parent_request_id != other.parent_request_id) return false
    if (parent_message_id != other.parent_message_id) return false
    if (json_payload != other.json_payload) return false
    if (raw_payload != other.raw_payload) return false
    if (text != other.text) return false
    if (asr_text != other.asr_text) return false
    if (displayed_text != other.displayed_text) return false
    if (ignore_answer != other.ignore_answer) return false
    if (is_led_silent != other.is_led_silent) return false
    if (is_route_locally != other.is_route_locally) return false
    if (endpoint_id != other.endpoint_id) return false
    if (is_prefetched != other.is_prefetched) return false
    if (event_source != other.event_source) return false
    if (directive_id != other.directive_id) return false
    if (block_subsequent_prefetch != other.block_subsequent_prefetch) return false
    if (pers_id != other.pers_id) return false
    if (tags != other.tags) return false
    if (source_info != other.source_info) return false
    if (attach_to_multiroom != other.attach_to_multiroom) return false
    if (room_device_ids != other.room_device_ids) return false
    if (multiroom_session_id != other.multiroom_session_id) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed. If the true
  // hash is 0 it is recomputed on every call, and it gives the same answer each time because every
  // field is a val. Each step computes result * 37 + fieldHash, with null counted as 0. For two
  // fields a and b after a start value h, the result is (h * 37 + a) * 37 + b, and Int overflow
  // wraps silently.
  override fun hashCode(): Int {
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
      result = result * 37 + (raw_payload?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (asr_text?.hashCode() ?: 0)
      result = result * 37 + (displayed_text?.hashCode() ?: 0)
      result = result * 37 + (ignore_answer?.hashCode() ?: 0)
      result = result * 37 + (is_led_silent?.hashCode() ?: 0)
      result = result * 37 + (is_route_locally?.hashCode() ?: 0)
      result = result * 37 + (endpoint_id?.hashCode() ?: 0)
      result = result * 37 + (is_prefetched?.hashCode() ?: 0)
      result = result * 37 + (event_source?.hashCode() ?: 0)
      result = result * 37 + (directive_id?.hashCode() ?: 0)
      result = result * 37 + (block_subsequent_prefetch?.hashCode() ?: 0)
      result = result * 37 + (pers_id?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      result = result * 37 + (source_info?.hashCode() ?: 0)
      result = result * 37 + (attach_to_multiroom?.hashCode() ?: 0)
      result = result * 37 + room_device_ids.hashCode()
      result = result * 37 + (multiroom_session_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only fields that are non-null, or non-empty for tags and room_device_ids, joined inside
  // Directive{...}. An instance with only ignore_answer = false and is_prefetched = true prints
  // Directive{ignore_answer=false, is_prefetched=true}, and an empty one prints Directive{}.
  // String fields and room_device_ids pass through sanitize; booleans, nested messages, tags and
  // raw_payload use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (analytics_context_name != null) result +=
        """analytics_context_name=${sanitize(analytics_context_name)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    if (parent_request_id != null) result += """parent_request_id=${sanitize(parent_request_id)}"""
    if (parent_message_id != null) result += """parent_message_id=${sanitize(parent_message_id)}"""
    if (json_payload != null) result += """json_payload=${sanitize(json_payload)}"""
    if (raw_payload != null) result += """raw_payload=$raw_payload"""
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
    if (tags.isNotEmpty()) result += """tags=$tags"""
    if (source_info != null) result += """source_info=$source_info"""
    if (attach_to_multiroom != null) result += """attach_to_multiroom=$attach_to_multiroom"""
    if (room_device_ids.isNotEmpty()) result += """room_device_ids=${sanitize(room_device_ids)}"""
    if (multiroom_session_id != null) result +=
        """multiroom_session_id=${sanitize(multiroom_session_id)}"""
    return result.joinToString(prefix = "Directive{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(text = "hi") changes one field and keeps
  // the rest, unknownFields included. The result goes through the primary constructor, so the
  // oneof check runs again. To swap one payload for the other, pass the old one as null in the
  // same call.
  fun copy(
    name: String? = this.name,
    analytics_context_name: String? = this.analytics_context_name,
    type: String? = this.type,
    request_id: String? = this.request_id,
    parent_request_id: String? = this.parent_request_id,
    parent_message_id: String? = this.parent_message_id,
    json_payload: String? = this.json_payload,
    raw_payload: ByteString? = this.raw_payload,
    text: String? = this.text,
    asr_text: String? = this.asr_text,
    displayed_text: String? = this.displayed_text,
    ignore_answer: Boolean? = this.ignore_answer,
    is_led_silent: Boolean? = this.is_led_silent,
    is_route_locally: Boolean? = this.is_route_locally,
    endpoint_id: String? = this.endpoint_id,
    is_prefetched: Boolean? = this.is_prefetched,
    event_source: TEventSource? = this.event_source,
    directive_id: String? = this.directive_id,
    block_subsequent_prefetch: Boolean? = this.block_subsequent_prefetch,
    pers_id: String? = this.pers_id,
    tags: Map<String, String> = this.tags,
    source_info: TSourceInfo? = this.source_info,
    attach_to_multiroom: Boolean? = this.attach_to_multiroom,
    room_device_ids: List<String> = this.room_device_ids,
    multiroom_session_id: String? = this.multiroom_session_id,
    unknownFields: ByteString = this.unknownFields
  ): Directive = Directive(name, analytics_context_name, type, request_id, parent_request_id,
      parent_message_id, json_payload, raw_payload, text, asr_text, displayed_text, ignore_answer,
      is_led_silent, is_route_locally, endpoint_id, is_prefetched, event_source, directive_id,
      block_subsequent_prefetch, pers_id, tags, source_info, attach_to_multiroom,
      room_device_ids, multiroom_session_id, unknownFields)

  // Mutable counterpart to Directive. Its public fields can be set directly or through chained
  // setters that return this, and build() passes them, together with the unknown fields collected
  // through addUnknownFields, to the primary constructor. Assigning json_payload and raw_payload
  // directly skips the mutual clearing done by their setters, so build() throws if both end up
  // non-null.
  class Builder : Message.Builder<Directive, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var analytics_context_name: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var request_id: String? = null

    @JvmField
    var parent_request_id: String? = null

    @JvmField
    var parent_message_id: String? = null

    @JvmField
    var json_payload: String? = null

    @JvmField
    var raw_payload: ByteString? = null

    @JvmField
    var text: String? = null

    @JvmField
    var asr_text: String? = null

    @JvmField
    var displayed_text: String? = null

    @JvmField
    var ignore_answer: Boolean? = null

    @JvmField
    var is_led_silent: Boolean? = null

    @JvmField
    var is_route_locally: Boolean? = null

    @JvmField
    var endpoint_id: String? = null

    @JvmField
    var is_prefetched: Boolean? = null

    @JvmField
    var event_source: TEventSource? = null

    @JvmField
    var directive_id: String? = null

    @JvmField
    var block_subsequent_prefetch: Boolean? = null

    @JvmField
    var pers_id: String? = null

    // Held as given; the immutableCopyOf step happens only when build() runs the constructor.
    @JvmField
    var tags: Map<String, String> = emptyMap()

    @JvmField
    var source_info: TSourceInfo? = null

    @JvmField
    var attach_to_multiroom: Boolean? = null

    @JvmField
    var room_device_ids: List<String> = emptyList()

    @JvmField
    var multiroom_session_id: String? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun analytics_context_name(analytics_context_name: String?): Builder {
      this.analytics_context_name = analytics_context_name
      return this
    }

    fun type(type: String?): Builder {
      this.type = type
      return this
    }

    fun request_id(request_id: String?): Builder {
      this.request_id = request_id
      return this
    }

    fun parent_request_id(parent_request_id: String?): Builder {
      this.parent_request_id = parent_request_id
      return this
    }

    fun parent_message_id(parent_message_id: String?): Builder {
      this.parent_message_id = parent_message_id
      return this
    }

    // Clears raw_payload so the builder holds at most one payload_type member, and the last of the
    // two setters called wins. Passing null leaves both payloads null.
    fun json_payload(json_payload: String?): Builder {
      this.json_payload = json_payload
      raw_payload = null
      return this
    }

    // Mirror of json_payload(): setting raw bytes drops any JSON payload set earlier.
    fun raw_payload(raw_payload: ByteString?): Builder {
      this.raw_payload = raw_payload
      json_payload = null
      return this
    }

    fun text(text: String?): Builder {
      this.text = text
      return this
    }

    fun asr_text(asr_text: String?): Builder {
      this.asr_text = asr_text
      return this
    }

    fun displayed_text(displayed_text: String?): Builder {
      this.displayed_text = displayed_text
      return this
    }

    fun ignore_answer(ignore_answer: Boolean?): Builder {
      this.ignore_answer = ignore_answer
      return this
    }

    fun is_led_silent(is_led_silent: Boolean?): Builder {
      this.is_led_silent = is_led_silent
      return this
    }

    fun is_route_locally(is_route_locally: Boolean?): Builder {
      this.is_route_locally = is_route_locally
      return this
    }

    fun endpoint_id(endpoint_id: String?): Builder {
      this.endpoint_id = endpoint_id
      return this
    }

    fun is_prefetched(is_prefetched: Boolean?): Builder {
      this.is_prefetched = is_prefetched
      return this
    }

    fun event_source(event_source: TEventSource?): Builder {
      this.event_source = event_source
      return this
    }

    fun directive_id(directive_id: String?): Builder {
      this.directive_id = directive_id
      return this
    }

    fun block_subsequent_prefetch(block_subsequent_prefetch: Boolean?): Builder {
      this.block_subsequent_prefetch = block_subsequent_prefetch
      return this
    }

    fun pers_id(pers_id: String?): Builder {
      this.pers_id = pers_id
      return this
    }

    fun tags(tags: Map<String, String>): Builder {
      this.tags = tags
      return this
    }

    fun source_info(source_info: TSourceInfo?): Builder {
      this.source_info = source_info
      return this
    }

    fun attach_to_multiroom(attach_to_multiroom: Boolean?): Builder {
      this.attach_to_multiroom = attach_to_multiroom
      return this
    }

    // checkElementsNotNull rejects a list that contains null, which Java callers can pass despite
    // the List<String> type. The list is then held by reference until build().
    fun room_device_ids(room_device_ids: List<String>): Builder {
      checkElementsNotNull(room_device_ids)
      this.room_device_ids = room_device_ids
      return this
    }

    fun multiroom_session_id(multiroom_session_id: String?): Builder {
      this.multiroom_session_id = multiroom_session_id
      return this
    }

    // buildUnknownFields() supplies the bytes gathered through addUnknownFields, including those
    // copied in by newBuilder(). The oneof check runs inside the constructor call.
    override fun build(): Directive = Directive(
      name,
      analytics_context_name,
      type,
      request_id,
      parent_request_id,
      parent_message_id,
      json_payload,
      raw_payload,
      text,
      asr_text,
      displayed_text,
      ignore_answer,
      is_led_silent,
      is_route_locally,
      endpoint_id,
      is_prefetched,
      event_source,
      directive_id,
      block_subsequent_prefetch,
      pers_id,
      tags,
      source_info,
      attach_to_multiroom,
      room_device_ids,
      multiroom_session_id,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Neither the constructor nor the Builder applies these values, so an unset Boolean field
     * stays null. DEFAULT_IS_LED_SILENT is the only one of the four that is true.
     */
    const val DEFAULT_IGNORE_ANSWER: Boolean = false

    const val DEFAULT_IS_LED_SILENT: Boolean = true

    const val DEFAULT_IS_ROUTE_LOCALLY: Boolean = false

    const val DEFAULT_IS_PREFETCHED: Boolean = false

    /**
     * Single DirectiveAdapter instance. It is passed to the superclass constructor and used for
     * CREATOR, so wire encoding and Parcel writing and reading all share the same field layout.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Directive> = DirectiveAdapter()

    /**
     * Rebuilds a Directive from a Parcel by decoding its bytes with ADAPTER, so a parcel round
     * trip ends in the same constructor and oneof check as a wire decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Directive> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL: Directive.build { name = "x"; text = "y" } creates a Builder, runs the block on
     * it and calls build(). Property assignments inside the block write the fields directly, so
     * the payload setters' clearing does not apply to them.
     */
    inline fun build(body: Builder.() -> Unit): Directive = Builder().apply(body).build()
  }
}
