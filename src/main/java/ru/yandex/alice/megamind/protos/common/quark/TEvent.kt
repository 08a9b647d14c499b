/*
 * Defines TEvent, an immutable protobuf (proto2) message for the Wire runtime, together with its
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Instances are built only through the
 * constructor: copy, decode and redact all call it, so its list copies and its Payload/PayloadRaw
 * one-of check apply on every path. Encoding goes through ADAPTER, where encodedSize, both encode
 * overloads and decode must all agree on every tag number and adapter. Fields the adapter does not
 * recognise travel in unknownFields and are written back out unchanged. The hash code is cached in
 * the inherited hashCode field the first time it is computed.
 */
package ru.yandex.alice.megamind.protos.common.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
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
 * Class-level annotation carrying a message option from the schema; nothing in TEvent reads it.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEvent(
    @field:WireField(tag = 1, adapter = "ru.yandex.alice.megamind.protos.common.quark.EEventType#ADAPTER", jsonName = "type", schemaIndex = 0)
    val Type: EEventType? = null,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "hypothesis_number", schemaIndex = 1)
    val HypothesisNumber: Int? = null,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "end_of_utterance", schemaIndex = 2)
    val EndOfUtterance: Boolean? = null,

    AsrResult: List<TAsrResult> = emptyList(),

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "original_zero_asr_hypothesis_index", schemaIndex = 4)
    val OriginalZeroAsrHypothesisIndex: Int? = null,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "text", schemaIndex = 5)
    val Text: String? = null,

    @field:WireField(tag = 6, adapter = "ru.yandex.alice.megamind.protos.common.quark.TImageInputData#ADAPTER", jsonName = "data", schemaIndex = 6)
    val Data: TImageInputData? = null,

    @field:WireField(tag = 7, adapter = "ru.yandex.alice.megamind.protos.common.quark.TMusicResult#ADAPTER", jsonName = "music_result", schemaIndex = 7)
    val MusicResult: TMusicResult? = null,

    Payload: Map<String, *>? = null,
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#BYTES", oneofName = "PayloadType", jsonName = "payload_raw", schemaIndex = 9)
    val PayloadRaw: ByteString? = null,

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "name", schemaIndex = 10)
    val Name: String? = null,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "ignore_answer", schemaIndex = 11)
    val IgnoreAnswer: Boolean? = null,

    @field:WireField(tag = 11, adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryScoring#ADAPTER", jsonName = "biometry_scoring", schemaIndex = 12)
    val BiometryScoring: TBiometryScoring? = null,

    @field:WireField(tag = 12, adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryClassification#ADAPTER", jsonName = "biometry_classification", schemaIndex = 13)
    val BiometryClassification: TBiometryClassification? = null,

    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "is_warmup", schemaIndex = 14)
    val IsWarmUp: Boolean? = null,

    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "asr_core_debug", schemaIndex = 15)
    val AsrCoreDebug: String? = null,

    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "asr_whisper", schemaIndex = 16)
    val AsrWhisper: Boolean? = null,

    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#UINT64", jsonName = "asr_duration_processed_audio", schemaIndex = 17)
    val AsrDurationProcessedAudio: Long? = null,

    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "hybrid_asr_partial", schemaIndex = 18)
    val HybridAsrPartial: String? = null,

    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "save_to_history", schemaIndex = 19)
    val SaveToHistory: Boolean? = null,

    AttachedFiles: List<TFileDescription> = emptyList(),

    @field:WireField(tag = 22, adapter = "ru.yandex.alice.megamind.protos.common.quark.TFilesInput#ADAPTER", jsonName = "files_input", schemaIndex = 21)
    val FilesInput: TFilesInput? = null,

    @field:WireField(tag = 23, adapter = "ru.yandex.alice.megamind.protos.common.quark.TPreEouInfo#ADAPTER", jsonName = "pre_eou_info", schemaIndex = 22)
    val PreEouInfo: TPreEouInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEvent, Nothing>(ADAPTER, unknownFields) {

    // Declared in the class body rather than as a constructor property so the constructor argument
    // can pass through immutableCopyOf before it is stored; decode hands its mutable list in here.
    @field:WireField(tag = 4, adapter = "ru.yandex.alice.megamind.protos.common.quark.TAsrResult#ADAPTER", label = WireField.Label.REPEATED, jsonName = "asr_result", schemaIndex = 3)
    val AsrResult: List<TAsrResult> = immutableCopyOf("AsrResult", AsrResult)

    // First member of the PayloadType one-of; stored through immutableCopyOfStruct, and it must
    // stay null whenever PayloadRaw is set.
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", oneofName = "PayloadType", jsonName = "payload", schemaIndex = 8)
    val Payload: Map<String, *>? = immutableCopyOfStruct("Payload", Payload)

    // Handled like AsrResult: a repeated field whose constructor argument goes through
    // immutableCopyOf, and an empty list stands for absent.
    @field:WireField(tag = 21, adapter = "ru.yandex.alice.megamind.protos.common.quark.TFileDescription#ADAPTER", label = WireField.Label.REPEATED, jsonName = "attached_files", schemaIndex = 20)
    val AttachedFiles: List<TFileDescription> = immutableCopyOf("AttachedFiles", AttachedFiles)

    // Runs after the body properties above are assigned, so countNonNull sees the stored Payload
    // and the PayloadRaw constructor property.
    init {
        // Payload and PayloadRaw belong to the same oneof
        val nonNullValues = countNonNull(Payload, PayloadRaw)
        // Example: Payload = mapOf("k" to 1) with PayloadRaw = null gives a count of 1 and passes,
        // and both null gives 0 and passes, but both non-null gives 2 and throws. The check runs
        // in copy, decode and redact as well.
        if (nonNullValues > 1) {
            throw IllegalArgumentException("At most one of Payload, PayloadRaw may be non-null")
        }
    }

    // Mutation is done with copy(); calling this method always fails.
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Each parameter defaults to the current value, so only the named arguments change. The result
    // goes back through the constructor, so the one-of check runs again: on an event with Payload
    // set, copy(payloadRaw = bytes) throws, while copy(payload = null, payloadRaw = bytes)
    // succeeds.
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
    ): TEvent = TEvent(type, hypothesisNumber, endOfUtterance, asrResult, originalZeroAsrHypothesisIndex, text, data, musicResult, payload, payloadRaw, name, ignoreAnswer, biometryScoring, biometryClassification, isWarmUp, asrCoreDebug, asrWhisper, asrDurationProcessedAudio, hybridAsrPartial, saveToHistory, attachedFiles, filesInput, preEouInfo, unknownFields)

    // Structural equality over every field plus the unknown bytes. Two events that differ only in
    // unrecognised fields are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEvent) return false
        // unknownFields is compared first; equal known fields are not enough if one side kept
        // extra bytes from the wire.
        if (unknownFields != other.unknownFields) return false
        if (Type != other.Type) return false
        if (HypothesisNumber != other.HypothesisNumber) return false
        if (EndOfUtterance != other.EndOfUtterance) return false
        // List equality, so element order matters: two results in swapped order make the events
        // unequal.
        if (AsrResult != other.AsrResult) return false
        if (OriginalZeroAsrHypothesisIndex != other.OriginalZeroAsrHypothesisIndex) return false
        if (Text != other.Text) return false
        if (Data != other.Data) return false
        if (MusicResult != other.MusicResult) return false
        // Map equality on the struct payload, independent of entry order.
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

    // Computes the hash once and caches it in the hashCode field inherited from Message, which is
    // safe because every property is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed. A hash that really comes out as 0 is recomputed on each
        // call, which costs time but gives the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counted as 0.
            // For example, a running value of 2 followed by a field hash of 5 gives 2 * 37 + 5 =
            // 79.
            result = result * 37 + (Type?.hashCode() ?: 0)
            result = result * 37 + (HypothesisNumber?.hashCode() ?: 0)
            result = result * 37 + (EndOfUtterance?.hashCode() ?: 0)
            // Repeated fields are never null, so their list hash is used directly; an empty list
            // still contributes its own hash.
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
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in declaration order, and leaves out null scalars and
    // empty lists. For example, an event with only Text = "hi" and IgnoreAnswer = true prints
    // TEvent{Text=hi, IgnoreAnswer=true}. unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Type != null) result += """Type=$Type"""
        if (HypothesisNumber != null) result += """HypothesisNumber=$HypothesisNumber"""
        if (EndOfUtterance != null) result += """EndOfUtterance=$EndOfUtterance"""
        if (AsrResult.isNotEmpty()) result += """AsrResult=$AsrResult"""
        if (OriginalZeroAsrHypothesisIndex != null) result += """OriginalZeroAsrHypothesisIndex=$OriginalZeroAsrHypothesisIndex"""
        // String fields go through sanitize before being embedded; non-string values use their own
        // toString.
        if (Text != null) result += """Text=${sanitize(Text)}"""
        if (Data != null) result += """Data=$Data"""
        if (MusicResult != null) result += """MusicResult=$MusicResult"""
        if (Payload != null) result += """Payload=$Payload"""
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
        // An event with nothing set prints TEvent{}.
        return result.joinToString(prefix = "TEvent{", separator = ", ", postfix = "}")
    }

    // Holds the adapter that Message uses for serialization, plus constants.
    companion object {
        /**
         * The single adapter instance passed to every TEvent's Message superclass. It uses
         * length-delimited encoding, the type URL, proto2 syntax and the schema path given in its
         * arguments.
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
            // Must add up exactly the bytes that encode writes. encodedSizeWithTag contributes
            // nothing for a null value, and the repeated adapters contribute nothing for an empty
            // list, so absent fields cost zero.
            override fun encodedSize(value: TEvent): Int {
                // Starts from the unknown bytes, because encode appends them verbatim.
                var size = value.unknownFields.size
                size += EEventType.ADAPTER.encodedSizeWithTag(1, value.Type)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.HypothesisNumber)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.EndOfUtterance)
                size += TAsrResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.AsrResult)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.OriginalZeroAsrHypothesisIndex)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Text)
                size += TImageInputData.ADAPTER.encodedSizeWithTag(6, value.Data)
                size += TMusicResult.ADAPTER.encodedSizeWithTag(7, value.MusicResult)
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

            // Forward encoding: ordinary fields in declaration order (so tag 15 comes between 4
            // and 5), then the PayloadType one-of fields, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: TEvent) {
                EEventType.ADAPTER.encodeWithTag(writer, 1, value.Type)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.HypothesisNumber)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.EndOfUtterance)
                TAsrResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.AsrResult)
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.OriginalZeroAsrHypothesisIndex)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                TImageInputData.ADAPTER.encodeWithTag(writer, 6, value.Data)
                TMusicResult.ADAPTER.encodeWithTag(writer, 7, value.MusicResult)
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
                // At most one of these two is non-null because of the constructor check, so at
                // most one of tags 8 and 24 is written.
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 8, value.Payload)
                ProtoAdapter.BYTES.encodeWithTag(writer, 24, value.PayloadRaw)
                // Written last, so fields this adapter does not recognise survive a decode and
                // re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards, so these calls run in
            // exactly the opposite order of the forward encode. The resulting bytes then come out
            // in the same field order; a new field must be placed at the mirrored position in both
            // overloads.
            override fun encode(writer: ReverseProtoWriter, value: TEvent) {
                // Written first here, so the unknown bytes end up last, matching the forward
                // encoder.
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
                EEventType.ADAPTER.encodeWithTag(writer, 1, value.Type)
            }

            // Fills local variables tag by tag, then builds the message once through the
            // constructor. Tags may arrive in any order; a scalar seen twice keeps its last value,
            // and repeated fields collect every occurrence in arrival order.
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
                // forEachTag loops over the fields of this message and returns the bytes gathered
                // by addUnknownField and readUnknownField as unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // An enum number with no EEventType constant leaves type null and keeps the
                    // raw varint as an unknown field, so re-encoding still writes tag 1 with the
                    // original number.
                    1 -> try { type = EEventType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    2 -> hypothesisNumber = ProtoAdapter.UINT32.decode(reader)
                    3 -> endOfUtterance = ProtoAdapter.BOOL.decode(reader)
                    // Each occurrence of tag 4 decodes one TAsrResult and appends it; three tag-4
                    // fields yield a three-element list.
                    4 -> asrResult.add(TAsrResult.ADAPTER.decode(reader))
                    15 -> originalZeroAsrHypothesisIndex = ProtoAdapter.UINT32.decode(reader)
                    5 -> text = ProtoAdapter.STRING.decode(reader)
                    6 -> data = TImageInputData.ADAPTER.decode(reader)
                    7 -> musicResult = TMusicResult.ADAPTER.decode(reader)
                    // Tags 8 and 24 are decoded independently. If the input carries both, both
                    // locals are set and the constructor call below throws
                    // IllegalArgumentException.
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
                    21 -> attachedFiles.add(TFileDescription.ADAPTER.decode(reader))
                    22 -> filesInput = TFilesInput.ADAPTER.decode(reader)
                    23 -> preEouInfo = TPreEouInfo.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag) }
                }
                // Passing the mutable lists here is where the AsrResult and AttachedFiles body
                // properties apply immutableCopyOf.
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

            // Produces a copy for logging-style output. Every nested message, and each element of
            // the two repeated message lists, goes through its own adapter's redact; Payload goes
            // through STRUCT_MAP's redact; unknownFields are dropped. Scalar fields, strings and
            // PayloadRaw are carried over unchanged by copy's defaults.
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

        private const val serialVersionUID: Long = 0L

        /**
         * Default value declared for SaveToHistory in the schema. The SaveToHistory property
         * itself stays null when the field is absent and is not replaced by this constant.
         */
        const val DEFAULT_SAVETOHISTORY: Boolean = true
    }
}
