/*
 * Defines the immutable protobuf message TClientAliceRequestProto and its nested THeader,
 * TRequest, TAdditionalOptions and TBassOptions messages, each paired with a Wire ProtoAdapter in
 * its companion object. Encoding flows from the outer adapter down the tree. Each adapter sizes or
 * writes its own fields by tag, delegates nested messages to that type's ADAPTER, and appends the
 * preserved unknown bytes. Decoding takes the reverse path: it reads tags in whatever order they
 * arrive, builds nested messages first, and gathers unrecognized tags into unknownFields so they
 * survive a round trip. Every message caches its hash in the base Message, and redact walks the
 * same tree, clearing unknown bytes at each level.
 */
package ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto
import ru.yandex.alice.megamind.protos.common.platform.utils.TEvent
import ru.yandex.alice.megamind.protos.guest.platform.utils.TGuestOptions
import ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions
import ru.yandex.alice.protos.data.dialog_type.platform.utils.EDialogType
import ru.yandex.alice.protos.data.eventsource.platform.utils.TEventSource

/**
 * Root message of the tree: Header is tag 1, Request tag 3, EventSource tag 11, Topic tag 19 and
 * Alice2Settings tag 34. These tag numbers are what the encoded bytes carry, so changing one makes
 * existing data land in unknownFields instead of the property. The adapter strings name each
 * nested ADAPTER by class path, so renaming a nested class or its companion field must be matched
 * there. Every property defaults to null, which means absent.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TClientAliceRequestProto(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto${'$'}THeader#ADAPTER",
    schemaIndex = 0,
    jsonName = "header",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val Header: THeader? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto${'$'}TRequest#ADAPTER",
    schemaIndex = 1,
    jsonName = "request",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val Request: TRequest? = null,
  @field:WireField(
    tag = 11,
    adapter = "ru.yandex.alice.protos.data.eventsource.platform.utils.TEventSource#ADAPTER",
    schemaIndex = 2,
    jsonName = "event_source",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val EventSource: TEventSource? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    jsonName = "topic",
  )
  public val Topic: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo#ADAPTER",
    schemaIndex = 4,
    jsonName = "alice_2_settings",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val Alice2Settings: TAlice2ModeInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TClientAliceRequestProto, Nothing>(ADAPTER, unknownFields) {
  // Always throws, because no builder exists for this message; new values are made with the
  // constructor or with copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new message in which each argument defaults to the current property, so callers
  // override only what they pass. Redact relies on this to swap in redacted nested messages and
  // drop unknownFields while keeping everything else.
  public fun copy(
    header: THeader? = this.Header,
    request: TRequest? = this.Request,
    eventSource: TEventSource? = this.EventSource,
    topic: String? = this.Topic,
    alice2Settings: TAlice2ModeInfo? = this.Alice2Settings,
    unknownFields: ByteString = this.unknownFields
  ): TClientAliceRequestProto = TClientAliceRequestProto(header, request, eventSource, topic,
      alice2Settings, unknownFields)

  // Value equality over every property plus the preserved unknown bytes. Nested messages compare
  // through their own equals, so equality is deep across the whole tree.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TClientAliceRequestProto) return false
    // Unknown bytes count, so two messages with identical known fields but different unrecognized
    // data read from the wire are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Header != other.Header) return false
    if (Request != other.Request) return false
    if (EventSource != other.EventSource) return false
    if (Topic != other.Topic) return false
    if (Alice2Settings != other.Alice2Settings) return false
    return true
  }

  // Computes the hash once and caches it in the base class's hashCode field, where 0 means not yet
  // computed. Fields fold in with multiplier 37 in declaration order, and a null adds 0. For
  // example, with every property null and an unknown-bytes hash h, the result is h times 37 to the
  // fifth power (69343957), wrapping on Int overflow. A computed value of exactly 0 cannot be told
  // apart from unset, so it is recomputed on every call. Caching works only because every property
  // is a val.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Header?.hashCode() ?: 0)
      result = result * 37 + (Request?.hashCode() ?: 0)
      result = result * 37 + (EventSource?.hashCode() ?: 0)
      result = result * 37 + (Topic?.hashCode() ?: 0)
      result = result * 37 + (Alice2Settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null properties, so an all-null message prints as TClientAliceRequestProto{}.
  // Nested messages print through their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Header != null) result += """Header=$Header"""
    if (Request != null) result += """Request=$Request"""
    if (EventSource != null) result += """EventSource=$EventSource"""
    // String values pass through sanitize so that delimiter characters in the text are not
    // mistaken for this list's own separators; nested messages format themselves.
    if (Topic != null) result += """Topic=${sanitize(Topic)}"""
    if (Alice2Settings != null) result += """Alice2Settings=$Alice2Settings"""
    return result.joinToString(prefix = "TClientAliceRequestProto{", separator = ", ", postfix = "}")
  }

  // Header message with RequestId (tag 1), DialogId (tag 4), DialogType (tag 8) and FolderId (tag
  // 10). All four are nullable scalars without an identity label, so a non-null value is written
  // even when empty; only null tells absence apart from an empty string. Its adapter is the only
  // one shown here that decodes an enum, so it must cope with numbers the enum does not define.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class THeader(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      jsonName = "request_id",
    )
    public val RequestId: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      jsonName = "dialog_id",
    )
    public val DialogId: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "ru.yandex.alice.protos.data.dialog_type.platform.utils.EDialogType#ADAPTER",
      schemaIndex = 2,
      jsonName = "dialog_type",
    )
    public val DialogType: EDialogType? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
      jsonName = "folder_id",
    )
    public val FolderId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<THeader, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value. Redact calls this with only unknownFields
     * replaced, so all three strings and the enum survive redaction.
     */
    public fun copy(
      requestId: String? = this.RequestId,
      dialogId: String? = this.DialogId,
      dialogType: EDialogType? = this.DialogType,
      folderId: String? = this.FolderId,
      unknownFields: ByteString = this.unknownFields
    ): THeader = THeader(requestId, dialogId, dialogType, folderId, unknownFields)

    /**
     * Same order as the outer equals: unknown bytes first, then each field, with DialogType
     * compared as an enum constant.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is THeader) return false
      if (unknownFields != other.unknownFields) return false
      if (RequestId != other.RequestId) return false
      if (DialogId != other.DialogId) return false
      if (DialogType != other.DialogType) return false
      if (FolderId != other.FolderId) return false
      return true
    }

    /**
     * Cached in the same way as the outer hash: it starts from the unknown-bytes hash and folds in
     * four fields with multiplier 37. Field order changes the value but not equality.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (RequestId?.hashCode() ?: 0)
        result = result * 37 + (DialogId?.hashCode() ?: 0)
        result = result * 37 + (DialogType?.hashCode() ?: 0)
        result = result * 37 + (FolderId?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints only non-null fields; the three strings go through sanitize and the enum prints by
     * its own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (RequestId != null) result += """RequestId=${sanitize(RequestId)}"""
      if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
      if (DialogType != null) result += """DialogType=$DialogType"""
      if (FolderId != null) result += """FolderId=${sanitize(FolderId)}"""
      return result.joinToString(prefix = "THeader{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<THeader> = object :
          ProtoAdapter<THeader>(FieldEncoding.LENGTH_DELIMITED, THeader::class,
          "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.THeader", PROTO_3, null,
          "alice/protos/api/alicekit/client/alice_request/alice_request.proto") {
        // Size is the unknown bytes plus each present field with its tag and any length prefix; a
        // null field adds 0 because encodedSizeWithTag skips null. The outer adapter uses this
        // result as the length prefix when it nests the header, so it must match what encode
        // writes byte for byte.
        public override fun encodedSize(`value`: THeader): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestId)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.DialogId)
          size += EDialogType.ADAPTER.encodedSizeWithTag(8, value.DialogType)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.FolderId)
          return size
        }

        // Writes fields in ascending tag order and skips nulls, then appends the unknown bytes
        // unchanged so that fields this class does not know are passed on.
        public override fun encode(writer: ProtoWriter, `value`: THeader) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
          EDialogType.ADAPTER.encodeWithTag(writer, 8, value.DialogType)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backward, so the steps run in the
        // opposite order: unknown bytes first, then tags 10, 8, 4 and 1. The finished bytes match
        // the forward encode, and reordering these calls would reorder the output.
        public override fun encode(writer: ReverseProtoWriter, `value`: THeader) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
          EDialogType.ADAPTER.encodeWithTag(writer, 8, value.DialogType)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
        }

        // Every field starts at null and is filled when its tag is read, so a field missing from
        // the input stays null rather than taking a default value.
        public override fun decode(reader: ProtoReader): THeader {
          var requestId: String? = null
          var dialogId: String? = null
          var dialogType: EDialogType? = null
          var folderId: String? = null
          // forEachTag reads tags until the end of this message and returns the bytes that
          // readUnknownField or addUnknownField recorded. If the same tag repeats, the later value
          // overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> requestId = ProtoAdapter.STRING.decode(reader)
              4 -> dialogId = ProtoAdapter.STRING.decode(reader)
              // A number that EDialogType does not define makes the decode throw. The catch leaves
              // DialogType null and records the raw number as a varint unknown field under tag 8,
              // so re-encoding the header still writes it.
              8 -> try {
                dialogType = EDialogType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              10 -> folderId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return THeader(requestId, dialogId, dialogType, folderId, unknownFields)
        }

        // Keeps all four fields and drops only the unknown bytes.
        public override fun redact(`value`: THeader): THeader = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Request body with Event (tag 1), Experiments (tag 3), AdditionalOptions (tag 5), VoiceSession
  // (tag 6) and UniproxyOptions (tag 17). Four are nested messages handled by their own adapters.
  // VoiceSession is a nullable Boolean, so null, false and true are three distinct states, and
  // false is still written when set.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TRequest(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TEvent#ADAPTER",
      schemaIndex = 0,
      jsonName = "event",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val Event: TEvent? = null,
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val Experiments: TExperimentsProto? = null,
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto${'$'}TRequest${'$'}TAdditionalOptions#ADAPTER",
      schemaIndex = 2,
      jsonName = "additional_options",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val AdditionalOptions: TAdditionalOptions? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 3,
      jsonName = "voice_session",
    )
    public val VoiceSession: Boolean? = null,
    @field:WireField(
      tag = 17,
      adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions#ADAPTER",
      schemaIndex = 4,
      jsonName = "uniproxy_options",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val UniproxyOptions: TUniproxyOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TRequest, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Redact uses this to replace the four nested messages with redacted copies, while
    // VoiceSession passes through unchanged.
    public fun copy(
      event: TEvent? = this.Event,
      experiments: TExperimentsProto? = this.Experiments,
      additionalOptions: TAdditionalOptions? = this.AdditionalOptions,
      voiceSession: Boolean? = this.VoiceSession,
      uniproxyOptions: TUniproxyOptions? = this.UniproxyOptions,
      unknownFields: ByteString = this.unknownFields
    ): TRequest = TRequest(event, experiments, additionalOptions, voiceSession, uniproxyOptions,
        unknownFields)

    // Deep equality including unknown bytes; a null VoiceSession is not equal to false.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (Event != other.Event) return false
      if (Experiments != other.Experiments) return false
      if (AdditionalOptions != other.AdditionalOptions) return false
      if (VoiceSession != other.VoiceSession) return false
      if (UniproxyOptions != other.UniproxyOptions) return false
      return true
    }

    // Cached hash over unknownFields and five fields with multiplier 37. VoiceSession adds Java's
    // Boolean hash when set (1231 for true, 1237 for false) and 0 when null.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Event?.hashCode() ?: 0)
        result = result * 37 + (Experiments?.hashCode() ?: 0)
        result = result * 37 + (AdditionalOptions?.hashCode() ?: 0)
        result = result * 37 + (VoiceSession?.hashCode() ?: 0)
        result = result * 37 + (UniproxyOptions?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Prints non-null fields only; nothing here passes through sanitize because this message has
    // no string field.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (Event != null) result += """Event=$Event"""
      if (Experiments != null) result += """Experiments=$Experiments"""
      if (AdditionalOptions != null) result += """AdditionalOptions=$AdditionalOptions"""
      if (VoiceSession != null) result += """VoiceSession=$VoiceSession"""
      if (UniproxyOptions != null) result += """UniproxyOptions=$UniproxyOptions"""
      return result.joinToString(prefix = "TRequest{", separator = ", ", postfix = "}")
    }

    // Option group with BassOptions (tag 3), GuestUserOptions (tag 19) and OriginDomain (tag 26).
    // The two nested messages are written only when non-null. OriginDomain is a nullable string,
    // so it is written whenever set, even if empty.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TAdditionalOptions(
      @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto${'$'}TRequest${'$'}TAdditionalOptions${'$'}TBassOptions#ADAPTER",
        schemaIndex = 0,
        jsonName = "bass_options",
        label = WireField.Label.OMIT_IDENTITY,
      )
      public val BassOptions: TBassOptions? = null,
      @field:WireField(
        tag = 19,
        adapter = "ru.yandex.alice.megamind.protos.guest.platform.utils.TGuestOptions#ADAPTER",
        schemaIndex = 1,
        jsonName = "guest_user_options",
        label = WireField.Label.OMIT_IDENTITY,
      )
      public val GuestUserOptions: TGuestOptions? = null,
      @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        jsonName = "origin_domain",
      )
      public val OriginDomain: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAdditionalOptions, Nothing>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Each argument defaults to the current value. Redact passes only the two nested messages
       * and cleared unknown bytes, so OriginDomain is kept.
       */
      public fun copy(
        bassOptions: TBassOptions? = this.BassOptions,
        guestUserOptions: TGuestOptions? = this.GuestUserOptions,
        originDomain: String? = this.OriginDomain,
        unknownFields: ByteString = this.unknownFields
      ): TAdditionalOptions = TAdditionalOptions(bassOptions, guestUserOptions, originDomain,
          unknownFields)

      /**
       * Compares unknown bytes first, then the two nested messages deeply, then OriginDomain.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAdditionalOptions) return false
        if (unknownFields != other.unknownFields) return false
        if (BassOptions != other.BassOptions) return false
        if (GuestUserOptions != other.GuestUserOptions) return false
        if (OriginDomain != other.OriginDomain) return false
        return true
      }

      /**
       * Cached hash. With every field null it equals the unknown-bytes hash h times 37 cubed, that
       * is 50653h.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (BassOptions?.hashCode() ?: 0)
          result = result * 37 + (GuestUserOptions?.hashCode() ?: 0)
          result = result * 37 + (OriginDomain?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Non-null fields only; OriginDomain is sanitized and the nested messages format themselves.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (BassOptions != null) result += """BassOptions=$BassOptions"""
        if (GuestUserOptions != null) result += """GuestUserOptions=$GuestUserOptions"""
        if (OriginDomain != null) result += """OriginDomain=${sanitize(OriginDomain)}"""
        return result.joinToString(prefix = "TAdditionalOptions{", separator = ", ", postfix = "}")
      }

      /**
       * Leaf message with UserAgent (tag 1, string) and ScreenScaleFactor (tag 5, double). It
       * holds no nested message, so its adapter delegates only to the built-in STRING and DOUBLE
       * adapters.
       */
      @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
      public class TBassOptions(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 0,
          jsonName = "user_agent",
        )
        public val UserAgent: String? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
          schemaIndex = 1,
          jsonName = "screen_scale_factor",
        )
        public val ScreenScaleFactor: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<TBassOptions, Nothing>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Each argument defaults to the current value; redact uses this to clear only the unknown
         * bytes.
         */
        public fun copy(
          userAgent: String? = this.UserAgent,
          screenScaleFactor: Double? = this.ScreenScaleFactor,
          unknownFields: ByteString = this.unknownFields
        ): TBassOptions = TBassOptions(userAgent, screenScaleFactor, unknownFields)

        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TBassOptions) return false
          if (unknownFields != other.unknownFields) return false
          if (UserAgent != other.UserAgent) return false
          if (ScreenScaleFactor != other.ScreenScaleFactor) return false
          return true
        }

        /**
         * Cached hash: it starts from the unknown-bytes hash h, then folds in UserAgent and
         * ScreenScaleFactor, multiplying by 37 at each step. With both fields null the value is
         * 1369h.
         */
        public override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (UserAgent?.hashCode() ?: 0)
            result = result * 37 + (ScreenScaleFactor?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * Non-null fields only; UserAgent is sanitized and the double prints by its own toString.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (UserAgent != null) result += """UserAgent=${sanitize(UserAgent)}"""
          if (ScreenScaleFactor != null) result += """ScreenScaleFactor=$ScreenScaleFactor"""
          return result.joinToString(prefix = "TBassOptions{", separator = ", ", postfix = "}")
        }

        public companion object {
          /**
           * Named by the adapter string on TAdditionalOptions.BassOptions, so its class path and
           * field name must stay in step with that string.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<TBassOptions> = object :
              ProtoAdapter<TBassOptions>(FieldEncoding.LENGTH_DELIMITED, TBassOptions::class,
              "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions",
              PROTO_3, null,
              "alice/protos/api/alicekit/client/alice_request/alice_request.proto") {
            // Sums the unknown bytes and each present field with its tag. A set double at tag 5
            // costs a one-byte key plus eight fixed bytes, 9 in all, while a null adds nothing.
            public override fun encodedSize(`value`: TBassOptions): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UserAgent)
              size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.ScreenScaleFactor)
              return size
            }

            // Tag 1, then tag 5, skipping nulls, then the unknown bytes as they are.
            public override fun encode(writer: ProtoWriter, `value`: TBassOptions) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
              ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
              writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode for a writer that fills backward: unknown bytes, then tag
            // 5, then tag 1, which gives the same final byte order.
            public override fun encode(writer: ReverseProtoWriter, `value`: TBassOptions) {
              writer.writeBytes(value.unknownFields)
              ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
            }

            // Absent fields stay null, other tags are kept as unknown bytes, and a repeated tag
            // keeps its last value.
            public override fun decode(reader: ProtoReader): TBassOptions {
              var userAgent: String? = null
              var screenScaleFactor: Double? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> userAgent = ProtoAdapter.STRING.decode(reader)
                  5 -> screenScaleFactor = ProtoAdapter.DOUBLE.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return TBassOptions(userAgent, screenScaleFactor, unknownFields)
            }

            // Both fields are kept; only the unknown bytes are dropped.
            public override fun redact(`value`: TBassOptions): TBassOptions = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        /**
         * Referenced by the adapter string on TRequest.AdditionalOptions, so renaming this field
         * or its class path breaks that lookup.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TAdditionalOptions> = object :
            ProtoAdapter<TAdditionalOptions>(FieldEncoding.LENGTH_DELIMITED,
            TAdditionalOptions::class,
            "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest.TAdditionalOptions",
            PROTO_3, null,
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto") {
          // Nested messages count only when non-null. TBassOptions and TGuestOptions each add
          // their tag, a length prefix and their own encodedSize, so sizes nest recursively.
          // OriginDomain counts whenever it is set.
          public override fun encodedSize(`value`: TAdditionalOptions): Int {
            var size = value.unknownFields.size
            if (value.BassOptions != null) size += TBassOptions.ADAPTER.encodedSizeWithTag(3, value.BassOptions)
            if (value.GuestUserOptions != null) size += TGuestOptions.ADAPTER.encodedSizeWithTag(19, value.GuestUserOptions)
            size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.OriginDomain)
            return size
          }

          // Ascending tag order 3, 19, 26, with nested messages framed by their adapters, then the
          // unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: TAdditionalOptions) {
            if (value.BassOptions != null) TBassOptions.ADAPTER.encodeWithTag(writer, 3, value.BassOptions)
            if (value.GuestUserOptions != null) TGuestOptions.ADAPTER.encodeWithTag(writer, 19, value.GuestUserOptions)
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.OriginDomain)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse of the forward steps for the backward writer: unknown bytes, then tags 26, 19
          // and 3.
          public override fun encode(writer: ReverseProtoWriter, `value`: TAdditionalOptions) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.OriginDomain)
            if (value.GuestUserOptions != null) TGuestOptions.ADAPTER.encodeWithTag(writer, 19, value.GuestUserOptions)
            if (value.BassOptions != null) TBassOptions.ADAPTER.encodeWithTag(writer, 3, value.BassOptions)
          }

          // Each nested message is decoded in full by its own adapter, recursively, before the
          // loop moves to the next tag. A second occurrence of tag 3 or 19 replaces the earlier
          // message.
          public override fun decode(reader: ProtoReader): TAdditionalOptions {
            var bassOptions: TBassOptions? = null
            var guestUserOptions: TGuestOptions? = null
            var originDomain: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                3 -> bassOptions = TBassOptions.ADAPTER.decode(reader)
                19 -> guestUserOptions = TGuestOptions.ADAPTER.decode(reader)
                26 -> originDomain = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TAdditionalOptions(bassOptions, guestUserOptions, originDomain, unknownFields)
          }

          // Redacts each present nested message through its adapter, keeps OriginDomain and clears
          // the unknown bytes. Null nested messages stay null because of ?.let.
          public override fun redact(`value`: TAdditionalOptions): TAdditionalOptions = value.copy(
            bassOptions = value.BassOptions?.let(TBassOptions.ADAPTER::redact),
            guestUserOptions = value.GuestUserOptions?.let(TGuestOptions.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRequest> = object :
          ProtoAdapter<TRequest>(FieldEncoding.LENGTH_DELIMITED, TRequest::class,
          "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest", PROTO_3, null,
          "alice/protos/api/alicekit/client/alice_request/alice_request.proto") {
        // Adds the unknown bytes, each non-null nested message with its tag and length prefix, and
        // VoiceSession when set. A set Boolean at tag 6 costs one key byte plus one value byte.
        public override fun encodedSize(`value`: TRequest): Int {
          var size = value.unknownFields.size
          if (value.Event != null) size += TEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
          if (value.Experiments != null) size += TExperimentsProto.ADAPTER.encodedSizeWithTag(3, value.Experiments)
          if (value.AdditionalOptions != null) size += TAdditionalOptions.ADAPTER.encodedSizeWithTag(5, value.AdditionalOptions)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.VoiceSession)
          if (value.UniproxyOptions != null) size += TUniproxyOptions.ADAPTER.encodedSizeWithTag(17, value.UniproxyOptions)
          return size
        }

        // Ascending tags 1, 3, 5, 6, 17. VoiceSession is written for false as well as true; only
        // null is skipped.
        public override fun encode(writer: ProtoWriter, `value`: TRequest) {
          if (value.Event != null) TEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
          if (value.Experiments != null) TExperimentsProto.ADAPTER.encodeWithTag(writer, 3, value.Experiments)
          if (value.AdditionalOptions != null) TAdditionalOptions.ADAPTER.encodeWithTag(writer, 5, value.AdditionalOptions)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
          if (value.UniproxyOptions != null) TUniproxyOptions.ADAPTER.encodeWithTag(writer, 17, value.UniproxyOptions)
          writer.writeBytes(value.unknownFields)
        }

        // Backward-writer order is unknown bytes, then tags 17, 6, 5, 3 and 1, so the output
        // matches the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: TRequest) {
          writer.writeBytes(value.unknownFields)
          if (value.UniproxyOptions != null) TUniproxyOptions.ADAPTER.encodeWithTag(writer, 17, value.UniproxyOptions)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
          if (value.AdditionalOptions != null) TAdditionalOptions.ADAPTER.encodeWithTag(writer, 5, value.AdditionalOptions)
          if (value.Experiments != null) TExperimentsProto.ADAPTER.encodeWithTag(writer, 3, value.Experiments)
          if (value.Event != null) TEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
        }

        // Every field starts null and is set only by its own tag. Tag 17 needs a two-byte key on
        // the wire, but forEachTag hands over the decoded number, so the match needs nothing
        // special.
        public override fun decode(reader: ProtoReader): TRequest {
          var event: TEvent? = null
          var experiments: TExperimentsProto? = null
          var additionalOptions: TAdditionalOptions? = null
          var voiceSession: Boolean? = null
          var uniproxyOptions: TUniproxyOptions? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> event = TEvent.ADAPTER.decode(reader)
              3 -> experiments = TExperimentsProto.ADAPTER.decode(reader)
              5 -> additionalOptions = TAdditionalOptions.ADAPTER.decode(reader)
              6 -> voiceSession = ProtoAdapter.BOOL.decode(reader)
              17 -> uniproxyOptions = TUniproxyOptions.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TRequest(event, experiments, additionalOptions, voiceSession, uniproxyOptions,
              unknownFields)
        }

        // Redacts the four nested messages through their adapters, leaves VoiceSession as it is
        // and clears the unknown bytes.
        public override fun redact(`value`: TRequest): TRequest = value.copy(
          event = value.Event?.let(TEvent.ADAPTER::redact),
          experiments = value.Experiments?.let(TExperimentsProto.ADAPTER::redact),
          additionalOptions = value.AdditionalOptions?.let(TAdditionalOptions.ADAPTER::redact),
          uniproxyOptions = value.UniproxyOptions?.let(TUniproxyOptions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top of the adapter chain: encoding or decoding a TClientAliceRequestProto walks from here
     * into the THeader and TRequest adapters and the imported message adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TClientAliceRequestProto> = object :
        ProtoAdapter<TClientAliceRequestProto>(FieldEncoding.LENGTH_DELIMITED,
        TClientAliceRequestProto::class,
        "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto", PROTO_3, null,
        "alice/protos/api/alicekit/client/alice_request/alice_request.proto") {
      // Top-level size. Each nested message's size comes recursively from its adapter, so the
      // total is the byte count the forward encode writes. Topic counts whenever it is non-null.
      public override fun encodedSize(`value`: TClientAliceRequestProto): Int {
        var size = value.unknownFields.size
        if (value.Header != null) size += THeader.ADAPTER.encodedSizeWithTag(1, value.Header)
        if (value.Request != null) size += TRequest.ADAPTER.encodedSizeWithTag(3, value.Request)
        if (value.EventSource != null) size += TEventSource.ADAPTER.encodedSizeWithTag(11, value.EventSource)
        // Tag 19 with the length-delimited wire type gives a key of 154, which needs two varint
        // bytes. So a Topic of "news" adds 2 + 1 length byte + 4 text bytes = 7.
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.Topic)
        if (value.Alice2Settings != null) size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(34, value.Alice2Settings)
        return size
      }

      // Ascending tags 1, 3, 11, 19, 34, skipping null nested messages and a null Topic, then the
      // unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: TClientAliceRequestProto) {
        if (value.Header != null) THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
        if (value.Request != null) TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
        if (value.EventSource != null) TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
        if (value.Alice2Settings != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 34, value.Alice2Settings)
        writer.writeBytes(value.unknownFields)
      }

      // The same fields for the backward writer, in reverse: unknown bytes, then tags 34, 19, 11,
      // 3 and 1.
      public override fun encode(writer: ReverseProtoWriter, `value`: TClientAliceRequestProto) {
        writer.writeBytes(value.unknownFields)
        if (value.Alice2Settings != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 34, value.Alice2Settings)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
        if (value.EventSource != null) TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
        if (value.Request != null) TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
        if (value.Header != null) THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
      }

      // Reads the top-level tags in any order. Tags 1 and 3 go to the nested adapters above, and
      // tags 11 and 34 go to imported ones. Any other tag becomes unknown bytes, and tags left out
      // stay null.
      public override fun decode(reader: ProtoReader): TClientAliceRequestProto {
        var header: THeader? = null
        var request: TRequest? = null
        var eventSource: TEventSource? = null
        var topic: String? = null
        var alice2Settings: TAlice2ModeInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header = THeader.ADAPTER.decode(reader)
            3 -> request = TRequest.ADAPTER.decode(reader)
            11 -> eventSource = TEventSource.ADAPTER.decode(reader)
            19 -> topic = ProtoAdapter.STRING.decode(reader)
            34 -> alice2Settings = TAlice2ModeInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TClientAliceRequestProto(header, request, eventSource, topic, alice2Settings,
            unknownFields)
      }

      // Top of the redaction walk: each present nested message is redacted by its adapter, and the
      // THeader and TRequest adapters in turn clear unknown bytes at their own level. Topic is
      // kept, and the root's unknown bytes are dropped.
      public override fun redact(`value`: TClientAliceRequestProto): TClientAliceRequestProto =
          value.copy(
        header = value.Header?.let(THeader.ADAPTER::redact),
        request = value.Request?.let(TRequest.ADAPTER::redact),
        eventSource = value.EventSource?.let(TEventSource.ADAPTER::redact),
        alice2Settings = value.Alice2Settings?.let(TAlice2ModeInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
