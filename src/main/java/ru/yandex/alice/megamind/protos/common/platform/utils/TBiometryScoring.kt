/*
 * Holds a proto2 message made of per-user scores, score groups that each carry a mode string, and
 * optional status, request, group and partial-number fields, together with the Wire adapters that
 * turn it into bytes and back. Each class pairs an immutable value type with a companion ADAPTER.
 * Decode reads tags in any order into locals and then calls the constructor. Encode and
 * encodedSize walk the same tags, so the computed size matches the written bytes. The outer
 * adapter calls TScoreWithMode's adapter, which calls TScore's, so a change to a nested layout
 * affects all three. Tags that are not recognised are kept as unknownFields and written back out,
 * so a round trip keeps data this code does not model.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Outer message. The repeated fields come in as plain constructor parameters and are stored as
 * immutable properties below. The scalar fields are nullable, and null means the field was absent,
 * not zero or empty. For example, PartialNumber = 0L is written under tag 6, while null writes
 * nothing.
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
   * Binds Scores to tag 1 and to the nested TScore adapter. The tag must match the one used in the
   * companion adapter's encode, encodedSize and decode.
   */
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryScoring${'$'}TScore#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "scores",
    schemaIndex = 0,
  )
  /**
   * Stores an immutable copy of the constructor list, so changing the caller's list afterwards
   * does not change this message.
   */
  val Scores: List<TScore> = immutableCopyOf("Scores", Scores)

  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryScoring${'$'}TScoreWithMode#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "scores_with_mode",
    schemaIndex = 1,
  )
  /**
   * Same immutable-copy rule for the tag 2 groups. Each element is a full TScoreWithMode with its
   * own nested scores.
   */
  val ScoresWithMode: List<TScoreWithMode> = immutableCopyOf("ScoresWithMode", ScoresWithMode)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws. To get a changed message, call copy with the fields to
   * replace.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality. Two messages with identical known fields but different
   * preserved unknown bytes are not equal. The lists compare element by element through the nested
   * equals.
   */
  public override fun equals(other: Any?): Boolean {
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
   * The result is cached in the inherited hashCode field, where 0 means "not computed yet". A
   * message whose real hash is 0 is simply recomputed each call, which gives the same answer
   * because nothing here changes. Each step multiplies by 37 before adding, so the hash depends on
   * field order: swapping the Status and RequestId values gives a different hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Scores.hashCode()
      result = result * 37 + ScoresWithMode.hashCode()
      result = result * 37 + (Status?.hashCode() ?: 0)
      result = result * 37 + (RequestId?.hashCode() ?: 0)
      result = result * 37 + (GroupId?.hashCode() ?: 0)
      result = result * 37 + (PartialNumber?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, and strings pass through sanitize. A message with only
   * PartialNumber = 3 prints TBiometryScoring{PartialNumber=3}, and one with nothing set prints
   * TBiometryScoring{}. Unknown fields are never printed.
   */
  public override fun toString(): String {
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
   * Builds the new instance through the constructor, so list arguments are made immutable again.
   * The preserved unknownFields carry over unless replaced.
   */
  public fun copy(
    Scores: List<TScore> = this.Scores,
    ScoresWithMode: List<TScoreWithMode> = this.ScoresWithMode,
    Status: String? = this.Status,
    RequestId: String? = this.RequestId,
    GroupId: String? = this.GroupId,
    PartialNumber: Long? = this.PartialNumber,
    unknownFields: ByteString = this.unknownFields,
  ): TBiometryScoring = TBiometryScoring(Scores, ScoresWithMode, Status, RequestId, GroupId,
      PartialNumber, unknownFields)

  /**
   * One user's score: an optional UserId string and an optional Double. Each is null when its tag
   * was absent from the input.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TScore(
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
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, for the same reason as the outer newBuilder; use copy instead.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then UserId and Score. Score uses boxed Double equality, so
    // two NaN scores count as equal here.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TScore) return false
      if (unknownFields != other.unknownFields) return false
      if (UserId != other.UserId) return false
      if (Score != other.Score) return false
      return true
    }

    // Uses the same lazy caching with 0 as the "not computed" marker as the outer hashCode.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (UserId?.hashCode() ?: 0)
        result = result * 37 + (Score?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // For example, UserId "u" and Score 0.5 print as TScore{UserId=u, Score=0.5}, with UserId run
    // through sanitize first.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (UserId != null) result += """UserId=${sanitize(UserId)}"""
      if (Score != null) result += """Score=$Score"""
      return result.joinToString(prefix = "TScore{", separator = ", ", postfix = "}")
    }

    public fun copy(
      UserId: String? = this.UserId,
      Score: Double? = this.Score,
      unknownFields: ByteString = this.unknownFields,
    ): TScore = TScore(UserId, Score, unknownFields)

    public companion object {
      // JvmField exposes the adapter to Java as a static field. LENGTH_DELIMITED matches the way
      // this message is embedded inside its parents: as a length-prefixed byte block.
      @JvmField
      public val ADAPTER: ProtoAdapter<TScore> = object : ProtoAdapter<TScore>(
        FieldEncoding.LENGTH_DELIMITED, 
        TScore::class, 
        "type.googleapis.com/NAlice.TBiometryScoring.TScore", 
        Syntax.PROTO_2, 
        null, "alice/megamind/protos/common/events.proto"
      ) {
        // Adds the preserved unknown bytes to the tagged size of each present field; a null field
        // adds 0. Worked example: UserId "ab" costs 1 key byte + 1 length byte + 2 bytes = 4, and
        // Score costs 1 key byte + 8 bytes = 9, for a total of 13.
        public override fun encodedSize(`value`: TScore): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UserId)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Score)
          return size
        }

        // Writes fields in ascending tag order and appends unknown bytes last, so fields that were
        // unknown on input come after the known ones on output.
        public override fun encode(writer: ProtoWriter, `value`: TScore) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserId)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Score)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end. Writing in exactly the opposite order
        // to the forward encode yields the same byte sequence.
        public override fun encode(writer: ReverseProtoWriter, `value`: TScore) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Score)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserId)
        }

        // forEachTag loops over every field in the input and returns the bytes collected by
        // readUnknownField. If a scalar tag appears twice, the later value overwrites the earlier
        // one. Absent tags leave their locals null.
        public override fun decode(reader: ProtoReader): TScore {
          var UserId: String? = null
          var Score: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> UserId = ProtoAdapter.STRING.decode(reader)
              2 -> Score = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TScore(
            UserId = UserId,
            Score = Score,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped. UserId and Score are kept, since no field here is
        // marked for redaction.
        public override fun redact(`value`: TScore): TScore = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A named group of scores: an optional Mode string plus any number of TScore entries. An empty
   * input leaves Mode null and Scores empty.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TScoreWithMode(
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
      adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryScoring${'$'}TScore#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "scores",
      schemaIndex = 1,
    )
    /**
     * Immutable copy of the constructor list, as in the outer message.
     */
    val Scores: List<TScore> = immutableCopyOf("Scores", Scores)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the unknown bytes, Mode and every nested TScore all match, in the same list
     * order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TScoreWithMode) return false
      if (unknownFields != other.unknownFields) return false
      if (Mode != other.Mode) return false
      if (Scores != other.Scores) return false
      return true
    }

    /**
     * Uses the same lazy caching as the other hashCode overrides. Scores contributes its list
     * hash, which depends on element order.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Mode?.hashCode() ?: 0)
        result = result * 37 + Scores.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty Scores list is left out of the output, just like a null Mode.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (Mode != null) result += """Mode=${sanitize(Mode)}"""
      if (Scores.isNotEmpty()) result += """Scores=$Scores"""
      return result.joinToString(prefix = "TScoreWithMode{", separator = ", ", postfix = "}")
    }

    public fun copy(
      Mode: String? = this.Mode,
      Scores: List<TScore> = this.Scores,
      unknownFields: ByteString = this.unknownFields,
    ): TScoreWithMode = TScoreWithMode(Mode, Scores, unknownFields)

    public companion object {
      // Adapter for the group message. The outer adapter calls it once per element of
      // ScoresWithMode.
      @JvmField
      public val ADAPTER: ProtoAdapter<TScoreWithMode> = object : ProtoAdapter<TScoreWithMode>(
        FieldEncoding.LENGTH_DELIMITED, 
        TScoreWithMode::class, 
        "type.googleapis.com/NAlice.TBiometryScoring.TScoreWithMode", 
        Syntax.PROTO_2, 
        null, "alice/megamind/protos/common/events.proto"
      ) {
        // Each list element becomes its own tag 2 record with a key, a length prefix and its body;
        // an empty list adds 0. For example, two 13-byte TScore bodies cost (1 + 1 + 13) × 2 = 30
        // bytes.
        public override fun encodedSize(`value`: TScoreWithMode): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Mode)
          size += TScore.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Scores)
          return size
        }

        // Mode is written first, then every score in list order, then the preserved unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: TScoreWithMode) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Mode)
          TScore.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
          writer.writeBytes(value.unknownFields)
        }

        // Exact reverse of the forward encode, as the reverse writer requires.
        public override fun encode(writer: ReverseProtoWriter, `value`: TScoreWithMode) {
          writer.writeBytes(value.unknownFields)
          TScore.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Mode)
        }

        // Each tag 2 record appends one TScore in input order. Records interleaved with a Mode
        // field still collect into a single list.
        public override fun decode(reader: ProtoReader): TScoreWithMode {
          var Mode: String? = null
          val Scores = mutableListOf<TScore>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Mode = ProtoAdapter.STRING.decode(reader)
              2 -> Scores.add(TScore.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return TScoreWithMode(
            Mode = Mode,
            Scores = Scores,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses: every nested TScore loses its unknown fields, and so does this
        // group. Mode is kept.
        public override fun redact(`value`: TScoreWithMode): TScoreWithMode = value.copy(
          Scores = value.Scores.redactElements(TScore.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter. The Message base class receives it through the constructor, so encoding a
     * TBiometryScoring goes through this object.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TBiometryScoring> = object : ProtoAdapter<TBiometryScoring>(
      FieldEncoding.LENGTH_DELIMITED, 
      TBiometryScoring::class, 
      "type.googleapis.com/NAlice.TBiometryScoring", 
      Syntax.PROTO_2, 
      null, "alice/megamind/protos/common/events.proto"
    ) {
      // Nested lists are sized recursively through their own adapters, so a TScoreWithMode's size
      // already includes its TScore entries. INT64 is a varint, so a negative PartialNumber costs
      // ten bytes plus its key.
      public override fun encodedSize(`value`: TBiometryScoring): Int {
        var size = value.unknownFields.size
        size += TScore.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Scores)
        size += TScoreWithMode.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ScoresWithMode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.RequestId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.GroupId)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.PartialNumber)
        return size
      }

      // Writes tags 1 to 6 in ascending order, then the unknown bytes, regardless of the order in
      // which they were originally read.
      public override fun encode(writer: ProtoWriter, `value`: TBiometryScoring) {
        TScore.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Scores)
        TScoreWithMode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ScoresWithMode)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Status)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RequestId)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.GroupId)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.PartialNumber)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the tags from 6 down to 1 after the unknown bytes, mirroring the forward encode for
      // the back-to-front writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: TBiometryScoring) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.PartialNumber)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.GroupId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RequestId)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Status)
        TScoreWithMode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ScoresWithMode)
        TScore.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Scores)
      }

      // The repeated fields collect into mutable lists while parsing. The constructor then turns
      // them into immutable lists, so the parsed message does not share these buffers' mutability.
      public override fun decode(reader: ProtoReader): TBiometryScoring {
        val Scores = mutableListOf<TScore>()
        val ScoresWithMode = mutableListOf<TScoreWithMode>()
        var Status: String? = null
        var RequestId: String? = null
        var GroupId: String? = null
        var PartialNumber: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Scores.add(TScore.ADAPTER.decode(reader))
            2 -> ScoresWithMode.add(TScoreWithMode.ADAPTER.decode(reader))
            3 -> Status = ProtoAdapter.STRING.decode(reader)
            4 -> RequestId = ProtoAdapter.STRING.decode(reader)
            5 -> GroupId = ProtoAdapter.STRING.decode(reader)
            6 -> PartialNumber = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TBiometryScoring(
          Scores = Scores,
          ScoresWithMode = ScoresWithMode,
          Status = Status,
          RequestId = RequestId,
          GroupId = GroupId,
          PartialNumber = PartialNumber,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown fields at every level, both directly and through redactElements on each
      // nested list. The scalar Status, RequestId, GroupId and PartialNumber are left unchanged.
      public override fun redact(`value`: TBiometryScoring): TBiometryScoring = value.copy(
        Scores = value.Scores.redactElements(TScore.ADAPTER),
        ScoresWithMode = value.ScoresWithMode.redactElements(TScoreWithMode.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
