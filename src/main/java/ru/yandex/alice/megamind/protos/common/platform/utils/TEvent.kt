/*
 * Defines an immutable proto2 message that carries one event, along with the Wire adapter that
 * converts it to and from bytes. Most fields are optional scalars or nested messages. There are
 * two repeated lists, and Payload and PayloadRaw form a oneof group. Decoding reads each tag into
 * a local variable and then builds the object through the constructor, which makes immutable
 * copies of the lists and the struct map and enforces the oneof rule. Encoding, size calculation
 * and redaction all read the same properties, so adding a field means changing the constructor,
 * copy, equals, hashCode, toString and every adapter method together.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Attaches EWrapperFieldFlag.Enum.SERIALIZATION_YT as the default field flag option. It is only
 * annotation metadata, and nothing in this class's own encoding, decoding or equality reads it.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEvent(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.EEventType#ADAPTER",
        jsonName = "type",
        schemaIndex = 0
    )
    val Type: EEventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "hypothesis_number",
        schemaIndex = 1
    )
    val HypothesisNumber: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "end_of_utterance",
        schemaIndex = 2
    )
    val EndOfUtterance: Boolean? = null,
    AsrResult: List<TAsrResult> = emptyList(),
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "original_zero_asr_hypothesis_index",
        schemaIndex = 4
    )
    val OriginalZeroAsrHypothesisIndex: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "text",
        schemaIndex = 5
    )
    val Text: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TImageInputData#ADAPTER",
        jsonName = "data",
        schemaIndex = 6
    )
    val Data: TImageInputData? = null,
    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TMusicResult#ADAPTER",
        jsonName = "music_result",
        schemaIndex = 7
    )
    val MusicResult: TMusicResult? = null,
    Payload: Map<String, *>? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "payload_raw",
        oneofName = "PayloadType",
        schemaIndex = 9
    )
    val PayloadRaw: ByteString? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "name",
        schemaIndex = 10
    )
    val Name: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "ignore_answer",
        schemaIndex = 11
    )
    val IgnoreAnswer: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryScoring#ADAPTER",
        jsonName = "biometry_scoring",
        schemaIndex = 12
    )
    val BiometryScoring: TBiometryScoring? = null,
    @field:WireField(
        tag = 12,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification#ADAPTER",
        jsonName = "biometry_classification",
        schemaIndex = 13
    )
    val BiometryClassification: TBiometryClassification? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "is_warmup",
        schemaIndex = 14
    )
    val IsWarmUp: Boolean? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "asr_core_debug",
        schemaIndex = 15
    )
    val AsrCoreDebug: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "asr_whisper",
        schemaIndex = 16
    )
    val AsrWhisper: Boolean? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "asr_duration_processed_audio",
        schemaIndex = 17
    )
    val AsrDurationProcessedAudio: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "hybrid_asr_partial",
        schemaIndex = 18
    )
    val HybridAsrPartial: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "save_to_history",
        schemaIndex = 19
    )
    val SaveToHistory: Boolean? = null,
    AttachedFiles: List<TFileDescription> = emptyList(),
    @field:WireField(
        tag = 22,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TFilesInput#ADAPTER",
        jsonName = "files_input",
        schemaIndex = 21
    )
    val FilesInput: TFilesInput? = null,
    @field:WireField(
        tag = 23,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TPreEouInfo#ADAPTER",
        jsonName = "pre_eou_info",
        schemaIndex = 22
    )
    val PreEouInfo: TPreEouInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEvent, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on a body property instead of the constructor parameter so the incoming
    // list can be copied first. The wire tag is 4 while schemaIndex is 3, so tag numbers and
    // schema positions are independent and must not be swapped when fields are added.
    @field:WireField(
        tag = 4,
        label = WireField.Label.REPEATED,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TAsrResult#ADAPTER",
        jsonName = "asr_result",
        schemaIndex = 3
    )
    // Copies the constructor argument into an unmodifiable list. Later changes to the caller's
    // list, such as the mutable list built in decode, therefore never show through this property.
    val AsrResult: List<TAsrResult> = immutableCopyOf("AsrResult", AsrResult)

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
        jsonName = "payload",
        oneofName = "PayloadType",
        schemaIndex = 8
    )
    // Payload is one member of the PayloadType oneof with PayloadRaw. The struct-aware copy
    // handles nested maps and lists inside the struct values as well as the top-level map. A null
    // argument stays null, which is how the oneof records that this branch is unset.
    val Payload: Map<String, *>? = immutableCopyOfStruct("Payload", Payload)

    @field:WireField(
        tag = 21,
        label = WireField.Label.REPEATED,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription#ADAPTER",
        jsonName = "attached_files",
        schemaIndex = 20
    )
    // Same immutable copy as AsrResult, applied to the tag 21 list. An empty list is the default
    // and means no attached files were present.
    val AttachedFiles: List<TFileDescription> = immutableCopyOf("AttachedFiles", AttachedFiles)

    // Runs after every property initializer, so it checks the copied Payload together with
    // PayloadRaw.
    init {
        // Enforces the oneof rule. If both Payload and PayloadRaw are non-null, countNonNull
        // returns 2, which fails the check, and require throws IllegalArgumentException with this
        // message. Decoding input that carries both tag 8 and tag 24 reaches this same check and
        // throws instead of returning an event.
        require(countNonNull(Payload, PayloadRaw) <= 1) { "At most one of Payload, PayloadRaw may be non-null" }
    }

    // The HIDDEN level removes newBuilder from Kotlin call sites entirely, so copy is the way to
    // derive a changed event.
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build",
        level = DeprecationLevel.HIDDEN
    )
    // Any call that still reaches this override, for example through the Message base type, throws
    // AssertionError instead of returning a builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current property value, so only the named arguments change.
    // The result goes through the primary constructor, which means the lists are copied again and
    // the oneof check runs again. For example, calling copy(payloadRaw = bytes) on an event whose
    // Payload is set throws unless payload = null is also passed.
    fun copy(
        type: EEventType? = this.Type,
        hypothesisNumber: Int? = this.HypothesisNumber,
        endOfUtterance: Boolean? = this.EndOfUtterance,
        asrResult: List<TAsrResult> = this.AsrResult,
        originalZeroAsrHypothesisIndex: Int? = this.OriginalZeroAsrHypothesisIndex,
        text: String? = this.Text,
        data: TImageInputData? = this.Data,
        musicResult: TMusicResult? = this.MusicResult,
        payload: Map<String, *>? = this.Payload,
        payloadRaw: ByteString? = this.PayloadRaw,
        name: String? = this.Name,
        ignoreAnswer: Boolean? = this.IgnoreAnswer,
        biometryScoring: TBiometryScoring? = this.BiometryScoring,
        biometryClassification: TBiometryClassification? = this.BiometryClassification,
        isWarmUp: Boolean? = this.IsWarmUp,
        asrCoreDebug: String? = this.AsrCoreDebug,
        asrWhisper: Boolean? = this.AsrWhisper,
        asrDurationProcessedAudio: Long? = this.AsrDurationProcessedAudio,
        hybridAsrPartial: String? = this.HybridAsrPartial,
        saveToHistory: Boolean? = this.SaveToHistory,
        attachedFiles: List<TFileDescription> = this.AttachedFiles,
        filesInput: TFilesInput? = this.FilesInput,
        preEouInfo: TPreEouInfo? = this.PreEouInfo,
        unknownFields: ByteString = this.unknownFields
    ): TEvent = TEvent(type, hypothesisNumber, endOfUtterance, asrResult,
        originalZeroAsrHypothesisIndex, text, data, musicResult, payload, payloadRaw,
        name, ignoreAnswer, biometryScoring, biometryClassification, isWarmUp,
        asrCoreDebug, asrWhisper, asrDurationProcessedAudio, hybridAsrPartial,
        saveToHistory, attachedFiles, filesInput, preEouInfo, unknownFields)

    // Two events are equal only when every declared property and the preserved unknown field bytes
    // match. This keeps equality consistent with what encode would write out.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all field comparisons when an event is compared with itself.
        if (other === this) return true
        if (other !is TEvent) return false
        // Unknown fields are compared first. Events that decode the same known fields but
        // preserved different unrecognized bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (Type != other.Type) return false
        if (HypothesisNumber != other.HypothesisNumber) return false
        if (EndOfUtterance != other.EndOfUtterance) return false
        // The lists compare element by element in order, so the same results in a different order
        // make the events unequal.
        if (AsrResult != other.AsrResult) return false
        if (OriginalZeroAsrHypothesisIndex != other.OriginalZeroAsrHypothesisIndex) return false
        if (Text != other.Text) return false
        if (Data != other.Data) return false
        if (MusicResult != other.MusicResult) return false
        // Map equality ignores entry order but compares nested struct values deeply.
        if (Payload != other.Payload) return false
        if (PayloadRaw != other.PayloadRaw) return false
        if (Name != other.Name) return false
        if (IgnoreAnswer != other.IgnoreAnswer) return false
        if (BiometryScoring != other.BiometryScoring) return false
        if (BiometryClassification != other.BiometryClassification) return false
        if (IsWarmUp != other.IsWarmUp) return false
        if (AsrCoreDebug != other.AsrCoreDebug) return false
        if (AsrWhisper != other.AsrWhisper) return false
        if (AsrDurationProcessedAudio != other.AsrDurationProcessedAudio) return false
        if (HybridAsrPartial != other.HybridAsrPartial) return false
        if (SaveToHistory != other.SaveToHistory) return false
        if (AttachedFiles != other.AttachedFiles) return false
        if (FilesInput != other.FilesInput) return false
        if (PreEouInfo != other.PreEouInfo) return false
        return true
    }

    // Computes a polynomial hash over the same properties that equals compares and caches it in
    // the hashCode field inherited from Message. The cache depends on the event never changing
    // after construction.
    override fun hashCode(): Int {
        // A stored value of 0 means the hash has not been computed yet.
        var result = hashCode
        // If the real hash happens to be 0, it is recomputed on every call, because 0 cannot be
        // told apart from "not cached".
        if (result == 0) {
            // The seed is the unknown-field bytes. Every later step multiplies by 37 and adds the
            // next property's hash, with an absent property counting as 0. For example, with seed
            // h and only Type set to t, the result ends up as h·37^23 + t·37^22 in Int arithmetic.
            result = unknownFields.hashCode()
            result = result * 37 + (Type?.hashCode() ?: 0)
            result = result * 37 + (HypothesisNumber?.hashCode() ?: 0)
            result = result * 37 + (EndOfUtterance?.hashCode() ?: 0)
            // The list is never null, so its own hashCode is used directly, and an empty list
            // contributes the empty list hash.
            result = result * 37 + AsrResult.hashCode()
            result = result * 37 + (OriginalZeroAsrHypothesisIndex?.hashCode() ?: 0)
            result = result * 37 + (Text?.hashCode() ?: 0)
            result = result * 37 + (Data?.hashCode() ?: 0)
            result = result * 37 + (MusicResult?.hashCode() ?: 0)
            result = result * 37 + (Payload?.hashCode() ?: 0)
            result = result * 37 + (PayloadRaw?.hashCode() ?: 0)
            result = result * 37 + (Name?.hashCode() ?: 0)
            result = result * 37 + (IgnoreAnswer?.hashCode() ?: 0)
            result = result * 37 + (BiometryScoring?.hashCode() ?: 0)
            result = result * 37 + (BiometryClassification?.hashCode() ?: 0)
            result = result * 37 + (IsWarmUp?.hashCode() ?: 0)
            result = result * 37 + (AsrCoreDebug?.hashCode() ?: 0)
            result = result * 37 + (AsrWhisper?.hashCode() ?: 0)
            result = result * 37 + (AsrDurationProcessedAudio?.hashCode() ?: 0)
            result = result * 37 + (HybridAsrPartial?.hashCode() ?: 0)
            result = result * 37 + (SaveToHistory?.hashCode() ?: 0)
            result = result * 37 + AttachedFiles.hashCode()
            result = result * 37 + (FilesInput?.hashCode() ?: 0)
            result = result * 37 + (PreEouInfo?.hashCode() ?: 0)
            // Stores the result so later calls return it without walking the fields again.
            hashCode = result
        }
        return result
    }

    // Builds a short description that lists only the properties actually set. For example, an
    // event with only Type and Name set prints as "TEvent{Type=…, Name=…}", and an event with
    // nothing set prints as "TEvent{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Type != null) result += """Type=$Type"""
        if (HypothesisNumber != null) result += """HypothesisNumber=$HypothesisNumber"""
        if (EndOfUtterance != null) result += """EndOfUtterance=$EndOfUtterance"""
        // An empty repeated list is left out, just like a null scalar, so "no results" and "never
        // sent" look the same here.
        if (AsrResult.isNotEmpty()) result += """AsrResult=$AsrResult"""
        if (OriginalZeroAsrHypothesisIndex != null) result += """OriginalZeroAsrHypothesisIndex=$OriginalZeroAsrHypothesisIndex"""
        // Text is passed through sanitize before it is inserted, and the other free-form strings
        // (Name, AsrCoreDebug, HybridAsrPartial) are treated the same way. Characters in them
        // therefore cannot break the braces-and-commas layout of the output.
        if (Text != null) result += """Text=${sanitize(Text)}"""
        if (Data != null) result += """Data=$Data"""
        if (MusicResult != null) result += """MusicResult=$MusicResult"""
        if (Payload != null) result += """Payload=$Payload"""
        // PayloadRaw prints through ByteString's own toString, not as raw text.
        if (PayloadRaw != null) result += """PayloadRaw=$PayloadRaw"""
        if (Name != null) result += """Name=${sanitize(Name)}"""
        if (IgnoreAnswer != null) result += """IgnoreAnswer=$IgnoreAnswer"""
        if (BiometryScoring != null) result += """BiometryScoring=$BiometryScoring"""
        if (BiometryClassification != null) result += """BiometryClassification=$BiometryClassification"""
        if (IsWarmUp != null) result += """IsWarmUp=$IsWarmUp"""
        if (AsrCoreDebug != null) result += """AsrCoreDebug=${sanitize(AsrCoreDebug)}"""
        if (AsrWhisper != null) result += """AsrWhisper=$AsrWhisper"""
        if (AsrDurationProcessedAudio != null) result += """AsrDurationProcessedAudio=$AsrDurationProcessedAudio"""
        if (HybridAsrPartial != null) result += """HybridAsrPartial=${sanitize(HybridAsrPartial)}"""
        if (SaveToHistory != null) result += """SaveToHistory=$SaveToHistory"""
        if (AttachedFiles.isNotEmpty()) result += """AttachedFiles=$AttachedFiles"""
        if (FilesInput != null) result += """FilesInput=$FilesInput"""
        if (PreEouInfo != null) result += """PreEouInfo=$PreEouInfo"""
        // Joins the collected parts with ", " between them and wraps them in "TEvent{" and "}".
        return result.joinToString(prefix = "TEvent{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The shared adapter for this message. It is registered as length-delimited and proto2,
         * with the type URL and the source .proto path shown, and each method below handles one
         * direction of conversion for every field listed in the constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TEvent> = object : ProtoAdapter<TEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            TEvent::class,
            "type.googleapis.com/NAlice.TEvent",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // Returns the exact number of bytes that encode will produce. The count must cover the
            // same fields as encode, or length prefixes written around a nested event would be
            // wrong.
            override fun encodedSize(value: TEvent): Int {
                // Starts from the preserved unknown bytes, which encode appends unchanged at the
                // end.
                var size = value.unknownFields.size
                size += EEventType.ADAPTER.encodedSizeWithTag(1, value.Type)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.HypothesisNumber)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.EndOfUtterance)
                // For repeated fields, the size includes one tag-and-length prefix for every
                // element. An empty list adds 0.
                size += TAsrResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.AsrResult)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.OriginalZeroAsrHypothesisIndex)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Text)
                size += TImageInputData.ADAPTER.encodedSizeWithTag(6, value.Data)
                size += TMusicResult.ADAPTER.encodedSizeWithTag(7, value.MusicResult)
                // Only one of tag 8 and tag 24 can be non-null because of the init check. The
                // other line adds 0 because it is null.
                size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(8, value.Payload)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(24, value.PayloadRaw)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.Name)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.IgnoreAnswer)
                size += TBiometryScoring.ADAPTER.encodedSizeWithTag(11, value.BiometryScoring)
                size += TBiometryClassification.ADAPTER.encodedSizeWithTag(12, value.BiometryClassification)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.IsWarmUp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.AsrCoreDebug)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.AsrWhisper)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.AsrDurationProcessedAudio)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.HybridAsrPartial)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.SaveToHistory)
                size += TFileDescription.ADAPTER.asRepeated().encodedSizeWithTag(21, value.AttachedFiles)
                size += TFilesInput.ADAPTER.encodedSizeWithTag(22, value.FilesInput)
                size += TPreEouInfo.ADAPTER.encodedSizeWithTag(23, value.PreEouInfo)
                return size
            }

            // Writes the fields front to back. Null scalars and empty lists produce no bytes. Tag
            // 15 follows tag 4 to keep the declared schema order, not numeric order.
            override fun encode(writer: ProtoWriter, value: TEvent) {
                EEventType.ADAPTER.encodeWithTag(writer, 1, value.Type)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.HypothesisNumber)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.EndOfUtterance)
                TAsrResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.AsrResult)
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.OriginalZeroAsrHypothesisIndex)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                TImageInputData.ADAPTER.encodeWithTag(writer, 6, value.Data)
                TMusicResult.ADAPTER.encodeWithTag(writer, 7, value.MusicResult)
                // Tag 9 comes straight after tag 7 here, while tag 8 is held back to the end along
                // with the other oneof member.
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.Name)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.IgnoreAnswer)
                TBiometryScoring.ADAPTER.encodeWithTag(writer, 11, value.BiometryScoring)
                TBiometryClassification.ADAPTER.encodeWithTag(writer, 12, value.BiometryClassification)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.IsWarmUp)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.AsrCoreDebug)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.AsrWhisper)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.AsrDurationProcessedAudio)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.HybridAsrPartial)
                ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.SaveToHistory)
                TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.AttachedFiles)
                TFilesInput.ADAPTER.encodeWithTag(writer, 22, value.FilesInput)
                TPreEouInfo.ADAPTER.encodeWithTag(writer, 23, value.PreEouInfo)
                // The PayloadType oneof members are written after all regular fields, Payload
                // first and then PayloadRaw. Only one of them produces output.
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 8, value.Payload)
                ProtoAdapter.BYTES.encodeWithTag(writer, 24, value.PayloadRaw)
                // Unknown fields come last, so bytes that were not recognized on decode reappear
                // after all known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from back to front. For that reason every write
            // here is in the exact reverse order of the forward encode, and the two writers
            // produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: TEvent) {
                // Written first here, so it ends up last in the finished bytes, matching the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 24, value.PayloadRaw)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 8, value.Payload)
                TPreEouInfo.ADAPTER.encodeWithTag(writer, 23, value.PreEouInfo)
                TFilesInput.ADAPTER.encodeWithTag(writer, 22, value.FilesInput)
                TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.AttachedFiles)
                ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.SaveToHistory)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.HybridAsrPartial)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.AsrDurationProcessedAudio)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.AsrWhisper)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.AsrCoreDebug)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.IsWarmUp)
                TBiometryClassification.ADAPTER.encodeWithTag(writer, 12, value.BiometryClassification)
                TBiometryScoring.ADAPTER.encodeWithTag(writer, 11, value.BiometryScoring)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.IgnoreAnswer)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.Name)
                TMusicResult.ADAPTER.encodeWithTag(writer, 7, value.MusicResult)
                TImageInputData.ADAPTER.encodeWithTag(writer, 6, value.Data)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.OriginalZeroAsrHypothesisIndex)
                TAsrResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.AsrResult)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.EndOfUtterance)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.HypothesisNumber)
                // Tag 1 is written last here, so it ends up first in the output, as in the forward
                // encode.
                EEventType.ADAPTER.encodeWithTag(writer, 1, value.Type)
            }

            // Reads tags until the message ends, storing each known field in a local variable. For
            // a singular field that appears more than once, the last occurrence wins. Repeated
            // fields collect their elements in arrival order.
            override fun decode(reader: ProtoReader): TEvent {
                var type: EEventType? = null
                var hypothesisNumber: Int? = null
                var endOfUtterance: Boolean? = null
                val asrResult = mutableListOf<TAsrResult>()
                var originalZeroAsrHypothesisIndex: Int? = null
                var text: String? = null
                var data: TImageInputData? = null
                var musicResult: TMusicResult? = null
                var payload: Map<String, *>? = null
                var payloadRaw: ByteString? = null
                var name: String? = null
                var ignoreAnswer: Boolean? = null
                var biometryScoring: TBiometryScoring? = null
                var biometryClassification: TBiometryClassification? = null
                var isWarmUp: Boolean? = null
                var asrCoreDebug: String? = null
                var asrWhisper: Boolean? = null
                var asrDurationProcessedAudio: Long? = null
                var hybridAsrPartial: String? = null
                var saveToHistory: Boolean? = null
                val attachedFiles = mutableListOf<TFileDescription>()
                var filesInput: TFilesInput? = null
                var preEouInfo: TPreEouInfo? = null
                // forEachTag returns the bytes of every field sent to readUnknownField or
                // addUnknownField, and these are kept on the event as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this build does not know is not dropped. It is stored as
                        // a varint unknown field, Type stays null, and re-encoding the event
                        // writes the number back out.
                        1 -> try {
                            type = EEventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears twice, for example with values 3 and then 5,
                        // HypothesisNumber ends up as 5.
                        2 -> hypothesisNumber = ProtoAdapter.UINT32.decode(reader)
                        3 -> endOfUtterance = ProtoAdapter.BOOL.decode(reader)
                        // Each tag 4 occurrence adds one element, so three occurrences give a list
                        // of three results in the order they were received.
                        4 -> asrResult.add(TAsrResult.ADAPTER.decode(reader))
                        15 -> originalZeroAsrHypothesisIndex = ProtoAdapter.UINT32.decode(reader)
                        5 -> text = ProtoAdapter.STRING.decode(reader)
                        6 -> data = TImageInputData.ADAPTER.decode(reader)
                        7 -> musicResult = TMusicResult.ADAPTER.decode(reader)
                        // Decode does not enforce the oneof. A message carrying both tag 8 and tag
                        // 24 fills both locals, and the constructor then rejects it.
                        8 -> payload = ProtoAdapter.STRUCT_MAP.decode(reader)
                        24 -> payloadRaw = ProtoAdapter.BYTES.decode(reader)
                        9 -> name = ProtoAdapter.STRING.decode(reader)
                        10 -> ignoreAnswer = ProtoAdapter.BOOL.decode(reader)
                        11 -> biometryScoring = TBiometryScoring.ADAPTER.decode(reader)
                        12 -> biometryClassification = TBiometryClassification.ADAPTER.decode(reader)
                        13 -> isWarmUp = ProtoAdapter.BOOL.decode(reader)
                        14 -> asrCoreDebug = ProtoAdapter.STRING.decode(reader)
                        16 -> asrWhisper = ProtoAdapter.BOOL.decode(reader)
                        17 -> asrDurationProcessedAudio = ProtoAdapter.UINT64.decode(reader)
                        18 -> hybridAsrPartial = ProtoAdapter.STRING.decode(reader)
                        20 -> saveToHistory = ProtoAdapter.BOOL.decode(reader)
                        // Elements are appended in order, as for tag 4. An input with no tag 21
                        // leaves the list empty.
                        21 -> attachedFiles.add(TFileDescription.ADAPTER.decode(reader))
                        22 -> filesInput = TFilesInput.ADAPTER.decode(reader)
                        23 -> preEouInfo = TPreEouInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Building the event through the constructor applies the immutable copies and the
                // oneof check to the decoded values.
                return TEvent(
                    Type = type,
                    HypothesisNumber = hypothesisNumber,
                    EndOfUtterance = endOfUtterance,
                    AsrResult = asrResult,
                    OriginalZeroAsrHypothesisIndex = originalZeroAsrHypothesisIndex,
                    Text = text,
                    Data = data,
                    MusicResult = musicResult,
                    Payload = payload,
                    PayloadRaw = payloadRaw,
                    Name = name,
                    IgnoreAnswer = ignoreAnswer,
                    BiometryScoring = biometryScoring,
                    BiometryClassification = biometryClassification,
                    IsWarmUp = isWarmUp,
                    AsrCoreDebug = asrCoreDebug,
                    AsrWhisper = asrWhisper,
                    AsrDurationProcessedAudio = asrDurationProcessedAudio,
                    HybridAsrPartial = hybridAsrPartial,
                    SaveToHistory = saveToHistory,
                    AttachedFiles = attachedFiles,
                    FilesInput = filesInput,
                    PreEouInfo = preEouInfo,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with every nested message, list element and the Payload struct passed
            // through their own adapters' redact. Unknown fields are dropped. Scalar fields,
            // strings and PayloadRaw are kept unchanged, because none of their annotations marks
            // them as redacted.
            override fun redact(value: TEvent): TEvent = value.copy(
                asrResult = value.AsrResult.redactElements(TAsrResult.ADAPTER),
                data = value.Data?.let(TImageInputData.ADAPTER::redact),
                musicResult = value.MusicResult?.let(TMusicResult.ADAPTER::redact),
                payload = value.Payload?.let(ProtoAdapter.STRUCT_MAP::redact),
                biometryScoring = value.BiometryScoring?.let(TBiometryScoring.ADAPTER::redact),
                biometryClassification = value.BiometryClassification?.let(TBiometryClassification.ADAPTER::redact),
                attachedFiles = value.AttachedFiles.redactElements(TFileDescription.ADAPTER),
                filesInput = value.FilesInput?.let(TFilesInput.ADAPTER::redact),
                preEouInfo = value.PreEouInfo?.let(TPreEouInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version id for Java serialization of the message object.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Declared default for SaveToHistory. The class itself leaves SaveToHistory null when tag
         * 20 is absent, so callers that need the default have to apply this constant themselves.
         */
        const val DEFAULT_SAVETOHISTORY: Boolean = true
    }
}
