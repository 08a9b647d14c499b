/*
 * Defines an immutable protobuf message holding biometry scores and its Wire adapters, which turn
 * it into bytes and back. The outer message carries a flat list of TScore entries and a list of
 * TScoreWithMode groups, each of which holds its own TScore list, plus four optional scalar
 * fields. Each class's companion ADAPTER sizes, encodes, decodes and redacts it, and the outer
 * adapter hands nested values to the inner adapters. Fields with tags the adapter does not know
 * are kept in unknownFields on decode and written back after the known fields on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message; the default field flag option is attached the same way to both nested
 * classes. Every scalar field is nullable, and null means the field is absent on the wire.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TBiometryScoring(
    Scores: List<TScore> = emptyList(),
    ScoresWithMode: List<TScoreWithMode> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "status",
        schemaIndex = 2,
    )
    val Status: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "request_id",
        schemaIndex = 3,
    )
    val RequestId: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "group_id",
        schemaIndex = 4,
    )
    val GroupId: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "partial_number",
        schemaIndex = 5,
    )
    val PartialNumber: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TBiometryScoring, Nothing>(ADAPTER, unknownFields) {
    /**
     * The repeated annotation sits on the body property rather than the constructor parameter
     * because the parameter is first passed through immutableCopyOf.
     */
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryScoring${'$'}TScore#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "scores",
        schemaIndex = 0,
    )
    /**
     * The caller's list goes through immutableCopyOf, with the property name passed for error
     * messages, so the message exposes only a read-only list to equals, hashCode and the adapter.
     */
    val Scores: List<TScore> = immutableCopyOf("Scores", Scores)

    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryScoring${'$'}TScoreWithMode#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "scores_with_mode",
        schemaIndex = 1,
    )
    /**
     * Same treatment as Scores; each element is a whole TScoreWithMode group with its own inner
     * list.
     */
    val ScoresWithMode: List<TScoreWithMode> = immutableCopyOf("ScoresWithMode", ScoresWithMode)

    /**
     * One user's score; both fields are optional, so an empty TScore is valid and encodes to its
     * unknown fields alone.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TScore(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "user_id",
            schemaIndex = 0,
        )
        val UserId: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            jsonName = "score",
            schemaIndex = 1,
        )
        val Score: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TScore, Nothing>(ADAPTER, unknownFields) {
        // Always throws AssertionError; change instances with copy instead.
        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equality covers the retained unknown bytes as well as the known fields. Two scores with
        // the same UserId and Score but different unknown fields are therefore unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TScore) return false
            if (unknownFields != other.unknownFields) return false
            if (UserId != other.UserId) return false
            if (Score != other.Score) return false
            return true
        }

        // Memoised in the transient hashCode slot of Message, where 0 means not yet computed; a
        // hash that really is 0 is simply recomputed on every call.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each field folds in as result * 37 + fieldHash, and null counts as 0. With
                // unknown-field hash h and a null UserId, the result is (h * 37 + 0) * 37 + the
                // hash of Score.
                result = result * 37 + (UserId?.hashCode() ?: 0)
                result = result * 37 + (Score?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Only non-null fields appear, and strings go through sanitize. For example, UserId "u1"
        // with Score 0.5 prints as TScore{UserId=u1, Score=0.5}, and an empty score prints as
        // TScore{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (UserId != null) result += """UserId=${sanitize(UserId)}"""
            if (Score != null) result += """Score=$Score"""
            return result.joinToString(prefix = "TScore{", separator = ", ", postfix = "}")
        }

        // Returns a new instance with any of the given fields replaced; redact uses it to drop
        // unknownFields.
        fun copy(
            UserId: String? = this.UserId,
            Score: Double? = this.Score,
            unknownFields: ByteString = this.unknownFields,
        ): TScore = TScore(UserId, Score, unknownFields)

        companion object {
            // @JvmField exposes ADAPTER to Java as a plain static field, and the annotation
            // strings on the fields refer to it by that name.
            @JvmField
            val ADAPTER: ProtoAdapter<TScore> = object : ProtoAdapter<TScore>(
                FieldEncoding.LENGTH_DELIMITED,
                TScore::class,
                "type.googleapis.com/NAlice.TBiometryScoring.TScore",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // Must match exactly what encode writes, because the outer adapter uses it for the
                // length prefix of each nested TScore. Null fields add 0. UserId "abc" costs 1 tag
                // byte, 1 length byte and 3 bytes, and a Score costs 1 tag byte and 8 bytes, so 14
                // bytes in total with no unknown fields.
                override fun encodedSize(`value`: TScore): Int {
                    var size = `value`.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.UserId)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, `value`.Score)
                    return size
                }

                // Forward writer: tag 1, then tag 2, then the raw unknown bytes. encodeWithTag
                // writes nothing for a null value.
                override fun encode(writer: ProtoWriter, `value`: TScore) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.UserId)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, `value`.Score)
                    writer.writeBytes(`value`.unknownFields)
                }

                // The reverse writer builds its output from the end backwards, so the steps run in
                // the opposite order to produce the same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TScore) {
                    writer.writeBytes(`value`.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, `value`.Score)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.UserId)
                }

                // Reads tags until the message ends. A scalar tag that repeats overwrites the
                // earlier value, so the last one wins.
                override fun decode(reader: ProtoReader): TScore {
                    var userId: String? = null
                    var score: Double? = null
                    // forEachTag collects the bytes of every field passed to readUnknownField and
                    // returns them, which is how unrecognised tags survive a decode and encode
                    // round trip.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> userId = ProtoAdapter.STRING.decode(reader)
                            2 -> score = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TScore(
                        UserId = userId,
                        Score = score,
                        unknownFields = unknownFields
                    )
                }

                // Keeps UserId and Score as they are and drops only the unknown fields, because
                // neither field is marked for redaction.
                override fun redact(`value`: TScore): TScore = `value`.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Message is serialisable, and this pins the stream version for each class at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * A named mode paired with its own list of scores. It reuses TScore.ADAPTER for the elements,
     * so a change to TScore's format affects both lists.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TScoreWithMode(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "mode",
            schemaIndex = 0,
        )
        val Mode: String? = null,
        Scores: List<TScore> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TScoreWithMode, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryScoring${'$'}TScore#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "scores",
            schemaIndex = 1,
        )
        /**
         * Read-only view of the inner scores, taken the same way as the outer Scores list.
         */
        val Scores: List<TScore> = immutableCopyOf("Scores", Scores)

        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes first, then Mode, then the inner list element by element
         * using TScore.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TScoreWithMode) return false
            if (unknownFields != other.unknownFields) return false
            if (Mode != other.Mode) return false
            if (Scores != other.Scores) return false
            return true
        }

        /**
         * Same memoised 37-multiplier scheme as TScore; an empty Scores list still contributes its
         * list hash rather than 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Mode?.hashCode() ?: 0)
                result = result * 37 + Scores.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Mode != null) result += """Mode=${sanitize(Mode)}"""
            // Lists print only when they are non-empty, using each element's toString, e.g.
            // TScoreWithMode{Mode=m, Scores=[TScore{Score=0.5}]}.
            if (Scores.isNotEmpty()) result += """Scores=$Scores"""
            return result.joinToString(prefix = "TScoreWithMode{", separator = ", ", postfix = "}")
        }

        fun copy(
            Mode: String? = this.Mode,
            Scores: List<TBiometryScoring.TScore> = this.Scores,
            unknownFields: ByteString = this.unknownFields,
        ): TScoreWithMode = TScoreWithMode(Mode, Scores, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TScoreWithMode> = object : ProtoAdapter<TScoreWithMode>(
                FieldEncoding.LENGTH_DELIMITED,
                TScoreWithMode::class,
                "type.googleapis.com/NAlice.TBiometryScoring.TScoreWithMode",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // The repeated adapter adds, for each element, a tag byte, a length varint and the
                // element's own encodedSize; an empty list adds 0.
                override fun encodedSize(`value`: TScoreWithMode): Int {
                    var size = `value`.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.Mode)
                    size += TScore.ADAPTER.asRepeated().encodedSizeWithTag(2, `value`.Scores)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TScoreWithMode) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.Mode)
                    // Each TScore is written as a separate length-delimited field with tag 2, in
                    // list order; nothing is written for an empty list.
                    TScore.ADAPTER.asRepeated().encodeWithTag(writer, 2, `value`.Scores)
                    writer.writeBytes(`value`.unknownFields)
                }

                // Unknown bytes come first and Mode last, mirroring the forward order of Mode,
                // Scores, unknown fields.
                override fun encode(writer: ReverseProtoWriter, `value`: TScoreWithMode) {
                    writer.writeBytes(`value`.unknownFields)
                    TScore.ADAPTER.asRepeated().encodeWithTag(writer, 2, `value`.Scores)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.Mode)
                }

                override fun decode(reader: ProtoReader): TScoreWithMode {
                    var mode: String? = null
                    val scores = mutableListOf<TScore>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mode = ProtoAdapter.STRING.decode(reader)
                            // Every tag 2 occurrence appends one decoded TScore, so elements keep
                            // their wire order, even if Mode fields appear between them.
                            2 -> scores.add(TScore.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TScoreWithMode(
                        Mode = mode,
                        Scores = scores,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into each inner TScore through its adapter, so nested unknown
                // fields are cleared as well; Mode is kept.
                override fun redact(`value`: TScoreWithMode): TScoreWithMode = `value`.copy(
                    Scores = `value`.Scores.redactElements(TScore.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Field-by-field equality that includes unknown bytes; the lists compare in order, so the same
     * scores in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBiometryScoring) return false
        if (unknownFields != other.unknownFields) return false
        if (Scores != other.Scores) return false
        if (ScoresWithMode != other.ScoresWithMode) return false
        if (Status != other.Status) return false
        if (RequestId != other.RequestId) return false
        if (GroupId != other.GroupId) return false
        if (PartialNumber != other.PartialNumber) return false
        return true
    }

    /**
     * Memoised like the nested hashes; every field adds one multiply-by-37 step, and the fold
     * starts from the unknown-field hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Scores.hashCode()
            result = result * 37 + ScoresWithMode.hashCode()
            result = result * 37 + (Status?.hashCode() ?: 0)
            result = result * 37 + (RequestId?.hashCode() ?: 0)
            result = result * 37 + (GroupId?.hashCode() ?: 0)
            result = result * 37 + (PartialNumber?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Nested messages print through their own toString, and the strings are sanitised; absent or
     * empty fields are left out entirely.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Scores.isNotEmpty()) result += """Scores=$Scores"""
        if (ScoresWithMode.isNotEmpty()) result += """ScoresWithMode=$ScoresWithMode"""
        if (Status != null) result += """Status=${sanitize(Status)}"""
        if (RequestId != null) result += """RequestId=${sanitize(RequestId)}"""
        if (GroupId != null) result += """GroupId=${sanitize(GroupId)}"""
        if (PartialNumber != null) result += """PartialNumber=$PartialNumber"""
        return result.joinToString(prefix = "TBiometryScoring{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new message, defaulting every argument to the current value; the lists pass through
     * immutableCopyOf again in the constructor.
     */
    fun copy(
        Scores: List<TScore> = this.Scores,
        ScoresWithMode: List<TScoreWithMode> = this.ScoresWithMode,
        Status: String? = this.Status,
        RequestId: String? = this.RequestId,
        GroupId: String? = this.GroupId,
        PartialNumber: Long? = this.PartialNumber,
        unknownFields: ByteString = this.unknownFields,
    ): TBiometryScoring = TBiometryScoring(Scores, ScoresWithMode, Status, RequestId, GroupId, PartialNumber,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TBiometryScoring> = object : ProtoAdapter<TBiometryScoring>(
            FieldEncoding.LENGTH_DELIMITED,
            TBiometryScoring::class,
            "type.googleapis.com/NAlice.TBiometryScoring",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // Sum of all fields plus the retained unknown bytes. INT64 is written as a plain
            // varint, so PartialNumber 1 costs 2 bytes with its tag, while any negative value
            // takes a 10-byte varint and costs 11.
            override fun encodedSize(`value`: TBiometryScoring): Int {
                var size = `value`.unknownFields.size
                size += TScore.ADAPTER.asRepeated().encodedSizeWithTag(1, `value`.Scores)
                size += TScoreWithMode.ADAPTER.asRepeated().encodedSizeWithTag(2, `value`.ScoresWithMode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.Status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, `value`.RequestId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, `value`.GroupId)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, `value`.PartialNumber)
                return size
            }

            // Writes fields in tag order 1 to 6, then the unknown bytes, so re-encoding places the
            // preserved unknown fields after all known ones.
            override fun encode(writer: ProtoWriter, `value`: TBiometryScoring) {
                TScore.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.Scores)
                TScoreWithMode.ADAPTER.asRepeated().encodeWithTag(writer, 2, `value`.ScoresWithMode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.Status)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.RequestId)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.GroupId)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.PartialNumber)
                writer.writeBytes(`value`.unknownFields)
            }

            // Exact reverse of the forward steps, so both writers produce identical bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: TBiometryScoring) {
                writer.writeBytes(`value`.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.PartialNumber)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.GroupId)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.RequestId)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.Status)
                TScoreWithMode.ADAPTER.asRepeated().encodeWithTag(writer, 2, `value`.ScoresWithMode)
                TScore.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.Scores)
            }

            // Lists start empty and scalars start null; any field not seen on the wire stays that
            // way in the result.
            override fun decode(reader: ProtoReader): TBiometryScoring {
                val scores = mutableListOf<TScore>()
                val scoresWithMode = mutableListOf<TScoreWithMode>()
                var status: String? = null
                var requestId: String? = null
                var groupId: String? = null
                var partialNumber: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested message is decoded by its own adapter within the length
                        // reported for that field, and then appended.
                        1 -> scores.add(TScore.ADAPTER.decode(reader))
                        2 -> scoresWithMode.add(TScoreWithMode.ADAPTER.decode(reader))
                        3 -> status = ProtoAdapter.STRING.decode(reader)
                        4 -> requestId = ProtoAdapter.STRING.decode(reader)
                        5 -> groupId = ProtoAdapter.STRING.decode(reader)
                        // A PartialNumber that appears more than once keeps only the last value
                        // read.
                        6 -> partialNumber = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built here go through the constructor's immutableCopyOf, so
                // the returned message does not expose them for modification.
                return TBiometryScoring(
                    Scores = scores,
                    ScoresWithMode = scoresWithMode,
                    Status = status,
                    RequestId = requestId,
                    GroupId = groupId,
                    PartialNumber = partialNumber,
                    unknownFields = unknownFields
                )
            }

            // Clears the outer unknown fields and redacts every element of both lists, which in
            // turn clears unknown fields at each nested level. Status, RequestId, GroupId and
            // PartialNumber are kept.
            override fun redact(`value`: TBiometryScoring): TBiometryScoring = `value`.copy(
                Scores = `value`.Scores.redactElements(TScore.ADAPTER),
                ScoresWithMode = `value`.ScoresWithMode.redactElements(TScoreWithMode.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Shares the fixed serial version used by the nested classes.
        private const val serialVersionUID: Long = 0L
    }
}
