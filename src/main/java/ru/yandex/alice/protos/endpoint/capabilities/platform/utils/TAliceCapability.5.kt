package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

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
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * The outer message declares no fields, so its whole content is carried in unknownFields. Its
 * nested types are the ones that hold data.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.AliceBlockDirectiveType)
  @SpeechKitNameOption("alice_block_directive")
  public class TBlockDirective(
    @field:WireField(
      tag = 1000,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      jsonName = "name",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Name: String = "",
    @field:WireField(
      tag = 1,
      adapter =
          "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Blocker: TBlocker? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TBlockDirective, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * By default a copy keeps the source's unknown bytes, so they are encoded again with the copy.
     */
    public fun copy(
      Name: String = this.Name,
      Blocker: TBlocker? = this.Blocker,
      unknownFields: ByteString = this.unknownFields
    ): TBlockDirective = TBlockDirective(Name, Blocker, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TBlockDirective) return false
      // Unknown bytes take part in equality, so two messages with the same Name and Blocker but
      // different unread fields are not equal. hashCode folds in unknownFields as well, which
      // keeps the two consistent.
      if (unknownFields != other.unknownFields) return false
      if (Name != other.Name) return false
      if (Blocker != other.Blocker) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means the hash is not yet computed. A message whose real hash is 0 is
      // recomputed on each call, which is slower but still correct.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each field folds in with a factor of 37. For hashes u, n and b the result is (u * 37 +
        // n) * 37 + b, so swapping Name and Blocker values changes the hash.
        result = result * 37 + Name.hashCode()
        result = result * 37 + (Blocker?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Name=$Name"""
      // Name is always printed, even when empty. Blocker appears only when it is set.
      if (Blocker != null) result += """Blocker=$Blocker"""
      return result.joinToString(prefix = "TBlockDirective{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TBlockDirective> = object :
          ProtoAdapter<TBlockDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TBlockDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TBlockDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // This must count exactly the fields encode writes and skip the same ones: an empty Name
        // or a null Blocker adds nothing. Otherwise the length prefix of an enclosing message will
        // not match the bytes written.
        override fun encodedSize(value: TBlockDirective): Int {
          var size = value.unknownFields.size
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          if (value.Blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1,
              value.Blocker)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TBlockDirective) {
          // Proto3 omits the default, so an empty Name is never written and decodes back as "".
          // Name is written before Blocker even though its tag (1000) is larger.
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.Blocker)
          writer.writeBytes(value.unknownFields)
        }

        // Fields go out in reverse here, unknown bytes first and Name last, so the finished buffer
        // reads Name, Blocker, unknown bytes, the same as the forward encode. Keep the two encode
        // methods mirror images when fields change.
        override fun encode(writer: ReverseProtoWriter, value: TBlockDirective) {
          writer.writeBytes(value.unknownFields)
          if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.Blocker)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        // Repeated tags are allowed on the wire, and a later occurrence replaces the value read
        // earlier for the same field. Tags other than 1000 and 1 are kept byte for byte in
        // unknownFields, so they survive a decode and encode round trip.
        override fun decode(reader: ProtoReader): TBlockDirective {
          // Starting from "" gives a missing Name the proto3 default. The `!!` below cannot fail
          // because a string decode never yields null.
          var Name: String? = ""
          var Blocker: TBlocker? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1000 -> Name = ProtoAdapter.STRING.decode(reader)
              1 -> Blocker = TBlocker.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TBlockDirective(
            Name = Name!!,
            Blocker = Blocker,
            unknownFields = unknownFields
          )
        }

        // Redaction drops unknown bytes and redacts the nested Blocker, but Name is kept as is.
        override fun redact(value: TBlockDirective): TBlockDirective = value.copy(
          Blocker = value.Blocker?.let(TBlocker.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serial version keeps Java serialization of this class stable across rebuilds.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Its single field Id uses tag 1 and the same empty-string omission as Name.
   */
  public class TBlocker(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      jsonName = "id",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TBlocker, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(Id: String = this.Id, unknownFields: ByteString = this.unknownFields):
        TBlocker = TBlocker(Id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TBlocker) return false
      if (unknownFields != other.unknownFields) return false
      if (Id != other.Id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Id=$Id"""
      return result.joinToString(prefix = "TBlocker{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TBlocker> = object : ProtoAdapter<TBlocker>(
        FieldEncoding.LENGTH_DELIMITED, 
        TBlocker::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TBlocker", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        override fun encodedSize(value: TBlocker): Int {
          var size = value.unknownFields.size
          // An empty Id adds no bytes, which matches encode skipping it.
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TBlocker) {
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          writer.writeBytes(value.unknownFields)
        }

        // There is only one known field, so writing unknown bytes first still leaves Id ahead of
        // them in the finished buffer.
        override fun encode(writer: ReverseProtoWriter, value: TBlocker) {
          writer.writeBytes(value.unknownFields)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        override fun decode(reader: ProtoReader): TBlocker {
          // A missing Id decodes as "". When tag 1 repeats, the last value wins.
          var Id: String? = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TBlocker(
            Id = Id!!,
            unknownFields = unknownFields
          )
        }

        // Id survives redaction and only the unknown bytes are dropped.
        override fun redact(value: TBlocker): TBlocker = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This class has no known fields of its own. Everything it reads is held as unknown bytes and
   * written back unchanged.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TAliceState(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TSpeaking(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking =
          TSpeaking(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSpeaking) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TSpeaking{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TSpeaking> = object : ProtoAdapter<TSpeaking>(
          FieldEncoding.LENGTH_DELIMITED, 
          TSpeaking::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TSpeaking", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          override fun encodedSize(value: TSpeaking): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: TSpeaking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TSpeaking {
            // Every tag is unknown here, so the whole body goes into unknownFields and nothing is
            // lost on re-encoding.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TSpeaking(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: TSpeaking): TSpeaking = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TThinking(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(unknownFields: ByteString = this.unknownFields): TThinking =
          TThinking(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TThinking) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TThinking{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TThinking> = object : ProtoAdapter<TThinking>(
          FieldEncoding.LENGTH_DELIMITED, 
          TThinking::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TThinking", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          override fun encodedSize(value: TThinking): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: TThinking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TThinking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TThinking {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TThinking(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: TThinking): TThinking = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TAliceState::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TAliceState", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        override fun encodedSize(value: TAliceState): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: TAliceState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TAliceState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TAliceState {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TAliceState(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: TAliceState): TAliceState = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Unlike the nested types, this throws an AssertionError without a message. In every class a
   * builder is not available, and copy is the way to derive a changed value.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  public fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability =
      TAliceCapability(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceCapability) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      // With no known fields, the size is just the length of the preserved bytes.
      override fun encodedSize(value: TAliceCapability): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TAliceCapability {
        // Every tag read here is kept verbatim, so an empty input gives an empty unknownFields and
        // a message equal to the default.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TAliceCapability(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing in this message, because all of its content lives in
      // unknownFields.
      override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
