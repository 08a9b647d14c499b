/*
 * An immutable proto3 message holds an optional scenario analytics record under tag 1 and a
 * repeated list of matched semantic frames under tag 5, and keeps any unrecognised wire bytes as
 * unknownFields. Changes go through Builder, either fresh or from newBuilder, or through copy, and
 * each produces a new instance. The companion ADAPTER sizes, encodes, decodes and redacts the
 * message, and the Parcelable CREATOR is built on it. Unknown tags are kept during decoding and
 * written back out on encoding, so data from newer schemas survives a round trip.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.alice_analytics_info

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TScenarioAnalyticsInfo
import ru.yandex.alice.protos.api.alicekit.scenarios.frames.TSemanticFrame

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceAnalyticsInfo(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TScenarioAnalyticsInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scenario_analytics_info",
        schemaIndex = 0,
    )
    @JvmField
    val ScenarioAnalyticsInfo: TScenarioAnalyticsInfo? = null,
    MatchedSemanticFrames: List<TSemanticFrame> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TAliceAnalyticsInfo, TAliceAnalyticsInfo.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.protos.api.alicekit.scenarios.frames.TSemanticFrame#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "matched_semantic_frames",
        schemaIndex = 1,
    )
    /**
     * equals, hashCode, encoding and copy read this property, not the constructor parameter of the
     * same name, which only feeds immutableCopyOf.
     */
    @JvmField
    val MatchedSemanticFrames: List<TSemanticFrame> = immutableCopyOf("MatchedSemanticFrames", MatchedSemanticFrames)

    /**
     * Unknown fields are carried into the builder, so a message rebuilt after an edit still
     * re-emits tags this class does not recognise.
     */
    override fun newBuilder(): Builder = Builder().apply {
        ScenarioAnalyticsInfo = this@TAliceAnalyticsInfo.ScenarioAnalyticsInfo
        MatchedSemanticFrames = this@TAliceAnalyticsInfo.MatchedSemanticFrames
        addUnknownFields(unknownFields)
    }

    /**
     * unknownFields is part of equality, so two messages with the same known fields but different
     * unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceAnalyticsInfo) return false
        return unknownFields == other.unknownFields &&
            ScenarioAnalyticsInfo == other.ScenarioAnalyticsInfo &&
            MatchedSemanticFrames == other.MatchedSemanticFrames
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose combined hash really is 0 is therefore recomputed on every call. Each field
     * folds in as result * 37 + fieldHash, and a null ScenarioAnalyticsInfo counts as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (ScenarioAnalyticsInfo?.hashCode() ?: 0)
        result = result * 37 + MatchedSemanticFrames.hashCode()
        return result.also { hashCode = it }
    }

    /**
     * Null or empty fields are left out, so an empty message prints as TAliceAnalyticsInfo{}.
     */
    override fun toString(): String = buildList {
        ScenarioAnalyticsInfo?.let { add("ScenarioAnalyticsInfo=$it") }
        if (MatchedSemanticFrames.isNotEmpty()) add("MatchedSemanticFrames=$MatchedSemanticFrames")
    }.joinToString(separator = ", ", prefix = "TAliceAnalyticsInfo{", postfix = "}")

    /**
     * Any argument left out keeps the current value. The list passes through immutableCopyOf again
     * in the constructor.
     */
    fun copy(
        ScenarioAnalyticsInfo: TScenarioAnalyticsInfo? = this.ScenarioAnalyticsInfo,
        MatchedSemanticFrames: List<TSemanticFrame> = this.MatchedSemanticFrames,
        unknownFields: ByteString = this.unknownFields,
    ): TAliceAnalyticsInfo = TAliceAnalyticsInfo(ScenarioAnalyticsInfo, MatchedSemanticFrames, unknownFields)

    class Builder : Message.Builder<TAliceAnalyticsInfo, Builder>() {
        @JvmField
        var ScenarioAnalyticsInfo: TScenarioAnalyticsInfo? = null

        @JvmField
        var MatchedSemanticFrames: List<TSemanticFrame> = listOf()

        fun ScenarioAnalyticsInfo(ScenarioAnalyticsInfo: TScenarioAnalyticsInfo?): Builder =
            apply { this.ScenarioAnalyticsInfo = ScenarioAnalyticsInfo }

        // A list containing a null element is rejected here. Assigning the field directly skips
        // this check.
        fun MatchedSemanticFrames(MatchedSemanticFrames: List<TSemanticFrame>): Builder =
            apply {
                checkElementsNotNull(MatchedSemanticFrames)
                this.MatchedSemanticFrames = MatchedSemanticFrames
            }

        // buildUnknownFields supplies whatever unknown bytes were added, for example by
        // newBuilder.
        override fun build(): TAliceAnalyticsInfo = TAliceAnalyticsInfo(
            ScenarioAnalyticsInfo,
            MatchedSemanticFrames,
            buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TAliceAnalyticsInfo> = object : ProtoAdapter<TAliceAnalyticsInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceAnalyticsInfo::class,
            "type.googleapis.com/NAlice.NAliceApi.TAliceAnalyticsInfo",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/analytics/alice_analytics_info/alice_analytics_info.proto",
        ) {
            // The total is the raw unknown bytes plus each tagged field. A null
            // ScenarioAnalyticsInfo contributes nothing, and each frame is sized with its own tag
            // 5 prefix.
            override fun encodedSize(value: TAliceAnalyticsInfo): Int {
                var size = value.unknownFields.size
                size += TScenarioAnalyticsInfo.ADAPTER.encodedSizeWithTag(1, value.ScenarioAnalyticsInfo)
                size += TSemanticFrame.ADAPTER.asRepeated().encodedSizeWithTag(5, value.MatchedSemanticFrames)
                return size
            }

            // The forward writer emits tag 1, then every tag 5 entry, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: TAliceAnalyticsInfo) {
                value.ScenarioAnalyticsInfo?.let { TScenarioAnalyticsInfo.ADAPTER.encodeWithTag(writer, 1, it) }
                TSemanticFrame.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.MatchedSemanticFrames)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run in the opposite order. This yields the
            // same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TAliceAnalyticsInfo) {
                writer.writeBytes(value.unknownFields)
                TSemanticFrame.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.MatchedSemanticFrames)
                value.ScenarioAnalyticsInfo?.let { TScenarioAnalyticsInfo.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            // Fields are read until nextTag returns -1. If tag 1 appears more than once, the last
            // value wins. Tag 5 entries are appended in arrival order, and any other tag is kept
            // through readUnknownField.
            override fun decode(reader: ProtoReader): TAliceAnalyticsInfo {
                var ScenarioAnalyticsInfo: TScenarioAnalyticsInfo? = null
                val MatchedSemanticFrames = mutableListOf<TSemanticFrame>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> ScenarioAnalyticsInfo = TScenarioAnalyticsInfo.ADAPTER.decode(reader)
                        5 -> MatchedSemanticFrames.add(TSemanticFrame.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceAnalyticsInfo(
                    ScenarioAnalyticsInfo = ScenarioAnalyticsInfo,
                    MatchedSemanticFrames = MatchedSemanticFrames,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Redaction recurses into the nested record and into each frame, and drops all unknown
            // bytes.
            override fun redact(value: TAliceAnalyticsInfo): TAliceAnalyticsInfo = value.copy(
                ScenarioAnalyticsInfo = value.ScenarioAnalyticsInfo?.let(TScenarioAnalyticsInfo.ADAPTER::redact),
                MatchedSemanticFrames = value.MatchedSemanticFrames.redactElements(TSemanticFrame.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Parcel writes and reads go through ADAPTER's encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TAliceAnalyticsInfo> = AndroidMessage.newCreator(ADAPTER)

        /**
         * This helper runs the lambda on a fresh Builder and then builds it, for example build {
         * ScenarioAnalyticsInfo = info }. Fields assigned directly here bypass
         * checkElementsNotNull.
         */
        fun build(body: Builder.() -> Unit): TAliceAnalyticsInfo {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
