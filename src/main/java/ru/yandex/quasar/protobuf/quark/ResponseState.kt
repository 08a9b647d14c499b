/*
 * Defines a proto2 message: a record of one assistant response's state (text, cards, suggests,
 * flags, request and dialog ids, dialog type, trial state, mode, request annotations), plus the
 * Wire adapter that converts it to and from the protobuf wire format. Instances are immutable: the
 * constructor copies each list, and `copy` builds a new object through the same constructor. The
 * companion `ADAPTER` sizes, writes, reads and redacts the message, and nested values go through
 * their own adapters. Tags the schema does not know, and enum numbers with no matching constant,
 * are kept as unknown-field bytes, so re-encoding writes them back out.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.yandex.quark.proto.quark.Card
import okio.ByteString

/**
 * Nullable scalar fields mean "absent on the wire", which is different from false or empty. The
 * three list parameters are plain constructor arguments that the class body copies into immutable
 * properties. `unknownFields` holds the raw bytes of fields that decoding did not map to a
 * property.
 */
class ResponseState(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val text: String? = null,

    cards: List<Card> = emptyList(),

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2)
    val is_final: Boolean? = null,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val request_id: String? = null,

    suggests: List<TSuggest> = emptyList(),

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 5)
    val is_cancelled: Boolean? = null,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 6)
    val has_voice_response: Boolean? = null,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7)
    val dialog_id: String? = null,

    @field:WireField(tag = 9, adapter = "ru.yandex.quasar.protobuf.quark.DialogType#ADAPTER", schemaIndex = 8)
    val dialog_type: DialogType? = null,

    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.quasar.protobuf.quark.AliceProTrialState#ADAPTER",
        schemaIndex = 9
    )
    val alice_pro_trial_state: AliceProTrialState? = null,

    @field:WireField(tag = 11, adapter = "ru.yandex.quasar.protobuf.quark.AliceMode#ADAPTER", schemaIndex = 10)
    val alice_mode: AliceMode? = null,

    request_annotations: List<RequestAnnotation> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseState, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.yandex.quark.proto.quark.Card#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    // Takes a copy of the caller's list, so later changes to that list do not reach this message.
    // Elements keep their wire order.
    val cards: List<Card> = immutableCopyOf("cards", cards)

    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.quasar.protobuf.quark.TSuggest#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    // Copied the same way as `cards`. Each element is decoded separately from one tag-5 record.
    val suggests: List<TSuggest> = immutableCopyOf("suggests", suggests)

    @field:WireField(
        tag = 12,
        adapter = "ru.yandex.quasar.protobuf.quark.RequestAnnotation#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 11
    )
    // Copied the same way as `cards`. Tag 12 is the highest tag here and is the last known field
    // written in forward encoding.
    val request_annotations: List<RequestAnnotation> = immutableCopyOf("request_annotations", request_annotations)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin callers. Any call, for example through reflection or from Java, always
    // throws instead of returning a builder. Use `copy` to derive changed instances.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseState) return false
        // `unknownFields` takes part in the comparison. Two messages with the same known fields
        // but different preserved unknown bytes are therefore not equal.
        return unknownFields == other.unknownFields &&
                text == other.text &&
                cards == other.cards &&
                is_final == other.is_final &&
                request_id == other.request_id &&
                suggests == other.suggests &&
                is_cancelled == other.is_cancelled &&
                has_voice_response == other.has_voice_response &&
                dialog_id == other.dialog_id &&
                dialog_type == other.dialog_type &&
                alice_pro_trial_state == other.alice_pro_trial_state &&
                alice_mode == other.alice_mode &&
                request_annotations == other.request_annotations
    }

    override fun hashCode(): Int {
        // `hashCode` is the cached field inherited from `Message`, where 0 means "not yet
        // computed". A message whose hash really comes out as 0 is recomputed on every call, but
        // the result is still correct.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Null properties contribute 0 through Kotlin's nullable `hashCode()`. Each step
        // multiplies the running value by 37 and adds the next field's hash, in the same field
        // order `equals` uses.
        result = result * 37 + text.hashCode()
        result = result * 37 + cards.hashCode()
        result = result * 37 + is_final.hashCode()
        result = result * 37 + request_id.hashCode()
        result = result * 37 + suggests.hashCode()
        result = result * 37 + is_cancelled.hashCode()
        result = result * 37 + has_voice_response.hashCode()
        result = result * 37 + dialog_id.hashCode()
        result = result * 37 + dialog_type.hashCode()
        result = result * 37 + alice_pro_trial_state.hashCode()
        result = result * 37 + alice_mode.hashCode()
        result = result * 37 + request_annotations.hashCode()
        // Safe to cache because every property is a `val` and every list is an immutable copy.
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null scalars and empty lists are left out of the output. String values go through
        // `sanitize` before they are joined.
        if (text != null)
            result += """text=${sanitize(text)}"""
        if (cards.isNotEmpty())
            result += """cards=$cards"""
        if (is_final != null)
            result += """is_final=$is_final"""
        if (request_id != null)
            result += """request_id=${sanitize(request_id)}"""
        if (suggests.isNotEmpty())
            result += """suggests=$suggests"""
        if (is_cancelled != null)
            result += """is_cancelled=$is_cancelled"""
        if (has_voice_response != null)
            result += """has_voice_response=$has_voice_response"""
        if (dialog_id != null)
            result += """dialog_id=${sanitize(dialog_id)}"""
        if (dialog_type != null)
            result += """dialog_type=$dialog_type"""
        if (alice_pro_trial_state != null)
            result += """alice_pro_trial_state=$alice_pro_trial_state"""
        if (alice_mode != null)
            result += """alice_mode=$alice_mode"""
        if (request_annotations.isNotEmpty())
            result += """request_annotations=$request_annotations"""
        // For example, a message with only `is_final = true` prints
        // `ResponseState{is_final=true}`, and a default instance prints `ResponseState{}`.
        return result.joinToString(prefix = "ResponseState{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so `copy(is_final = true)` changes only that
    // field. The result goes through the primary constructor, which copies the lists again.
    fun copy(
        text: String? = this.text,
        cards: List<Card> = this.cards,
        is_final: Boolean? = this.is_final,
        request_id: String? = this.request_id,
        suggests: List<TSuggest> = this.suggests,
        is_cancelled: Boolean? = this.is_cancelled,
        has_voice_response: Boolean? = this.has_voice_response,
        dialog_id: String? = this.dialog_id,
        dialog_type: DialogType? = this.dialog_type,
        alice_pro_trial_state: AliceProTrialState? = this.alice_pro_trial_state,
        alice_mode: AliceMode? = this.alice_mode,
        request_annotations: List<RequestAnnotation> = this.request_annotations,
        unknownFields: ByteString = this.unknownFields,
    ): ResponseState = ResponseState(
        text = text,
        cards = cards,
        is_final = is_final,
        request_id = request_id,
        suggests = suggests,
        is_cancelled = is_cancelled,
        has_voice_response = has_voice_response,
        dialog_id = dialog_id,
        dialog_type = dialog_type,
        alice_pro_trial_state = alice_pro_trial_state,
        alice_mode = alice_mode,
        request_annotations = request_annotations,
        unknownFields = unknownFields,
    )

    companion object {
        // `@JvmField` exposes the adapter to Java as a static field. It is created with
        // length-delimited encoding, a type URL, proto2 syntax and the source `.proto` file name.
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseState> = object : ProtoAdapter<ResponseState>(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseState::class,
            "type.googleapis.com/quark.core.proto.ResponseState",
            Syntax.PROTO_2,
            null,
            "response_state.proto",
        ) {
            override fun encodedSize(value: ResponseState): Int {
                // Starts from the length of the preserved unknown bytes. Null optional fields and
                // empty lists add nothing, because the tagged-size helpers skip them. Each
                // repeated element adds its own tag and length.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                size += Card.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cards)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_final)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id)
                size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.suggests)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_cancelled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.has_voice_response)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.dialog_id)
                size += DialogType.ADAPTER.encodedSizeWithTag(9, value.dialog_type)
                size += AliceProTrialState.ADAPTER.encodedSizeWithTag(10, value.alice_pro_trial_state)
                size += AliceMode.ADAPTER.encodedSizeWithTag(11, value.alice_mode)
                size += RequestAnnotation.ADAPTER.asRepeated().encodedSizeWithTag(12, value.request_annotations)
                return size
            }

            // Known fields are written in ascending tag order, and each repeated list emits one
            // tagged record per element. Unknown bytes come last and are copied unchanged.
            override fun encode(writer: ProtoWriter, value: ResponseState) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.suggests)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_cancelled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_voice_response)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                DialogType.ADAPTER.encodeWithTag(writer, 9, value.dialog_type)
                AliceProTrialState.ADAPTER.encodeWithTag(writer, 10, value.alice_pro_trial_state)
                AliceMode.ADAPTER.encodeWithTag(writer, 11, value.alice_mode)
                RequestAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.request_annotations)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the front. Writing unknown
            // bytes first and then tags 12 down to 1 gives the same layout as the forward
            // `encode`: ascending tags followed by unknown fields. The two methods must keep
            // mirrored orders.
            override fun encode(writer: ReverseProtoWriter, value: ResponseState) {
                writer.writeBytes(value.unknownFields)
                RequestAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.request_annotations)
                AliceMode.ADAPTER.encodeWithTag(writer, 11, value.alice_mode)
                AliceProTrialState.ADAPTER.encodeWithTag(writer, 10, value.alice_pro_trial_state)
                DialogType.ADAPTER.encodeWithTag(writer, 9, value.dialog_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_voice_response)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_cancelled)
                TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.suggests)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final)
                Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            // Reads tags in whatever order they arrive. For a singular field that occurs more than
            // once, the last value wins because each occurrence overwrites the local variable.
            // Repeated fields append in arrival order.
            override fun decode(reader: ProtoReader): ResponseState {
                var text: String? = null
                val cards = mutableListOf<Card>()
                var is_final: Boolean? = null
                var request_id: String? = null
                val suggests = mutableListOf<TSuggest>()
                var is_cancelled: Boolean? = null
                var has_voice_response: Boolean? = null
                var dialog_id: String? = null
                var dialog_type: DialogType? = null
                var alice_pro_trial_state: AliceProTrialState? = null
                var alice_mode: AliceMode? = null
                val request_annotations = mutableListOf<RequestAnnotation>()
                // `forEachTag` runs the block once per field and returns the bytes that the block
                // recorded as unknown through `readUnknownField` or `addUnknownField`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        // One element is added per tag-2 record. A list with three cards arrives
                        // as three separate tag-2 records.
                        2 -> cards.add(Card.ADAPTER.decode(reader))
                        3 -> is_final = ProtoAdapter.BOOL.decode(reader)
                        4 -> request_id = ProtoAdapter.STRING.decode(reader)
                        5 -> suggests.add(TSuggest.ADAPTER.decode(reader))
                        6 -> is_cancelled = ProtoAdapter.BOOL.decode(reader)
                        7 -> has_voice_response = ProtoAdapter.BOOL.decode(reader)
                        8 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                        // If the varint has no matching `DialogType` constant, `dialog_type` stays
                        // null or keeps its earlier value. The raw number is stored under tag 9 as
                        // an unknown varint, so encoding the message again writes it back.
                        9 -> try {
                            dialog_type = DialogType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Decoded directly by its adapter, without the unknown-constant fallback
                        // used for tags 9 and 11.
                        10 -> alice_pro_trial_state = AliceProTrialState.ADAPTER.decode(reader)
                        // Same handling as tag 9: an unrecognised `AliceMode` number is kept as an
                        // unknown varint under tag 11.
                        11 -> try {
                            alice_mode = AliceMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Any tag not listed above falls to `else`. There `readUnknownField`
                        // consumes the field and keeps it among the returned unknown bytes.
                        12 -> request_annotations.add(RequestAnnotation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built during decoding are handed to the constructor, which
                // stores immutable copies of them.
                return ResponseState(
                    text = text,
                    cards = cards,
                    is_final = is_final,
                    request_id = request_id,
                    suggests = suggests,
                    is_cancelled = is_cancelled,
                    has_voice_response = has_voice_response,
                    dialog_id = dialog_id,
                    dialog_type = dialog_type,
                    alice_pro_trial_state = alice_pro_trial_state,
                    alice_mode = alice_mode,
                    request_annotations = request_annotations,
                    unknownFields = unknownFields,
                )
            }

            // Produces a copy that is safe to log. Nested cards, suggests, trial state and
            // annotations are redacted by their own adapters, and preserved unknown bytes are
            // dropped. Scalar and enum fields are kept, because none of them is marked as redacted
            // here.
            override fun redact(value: ResponseState): ResponseState = value.copy(
                cards = value.cards.redactElements(Card.ADAPTER),
                suggests = value.suggests.redactElements(TSuggest.ADAPTER),
                alice_pro_trial_state = value.alice_pro_trial_state?.let(AliceProTrialState.ADAPTER::redact),
                request_annotations = value.request_annotations.redactElements(RequestAnnotation.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // `Message` is serializable. The version id is fixed at 0 for this class.
        private const val serialVersionUID: Long = 0L
    }
}
