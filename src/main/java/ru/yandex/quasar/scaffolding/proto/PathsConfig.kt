/*
 * A proto2 message with one optional string field, tag 1, which keeps any unrecognised wire fields
 * as raw bytes alongside it. The companion ADAPTER handles sizing, forward and reverse writing,
 * and reading. copy, newBuilder and Builder.build are the ways to derive changed instances from
 * the immutable original. CREATOR reuses ADAPTER for Android Parcelable transport, and hashCode is
 * kept in the inherited cache field once it has been computed.
 */
package ru.yandex.quasar.scaffolding.proto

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class PathsConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  @JvmField
  public val workdir_path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PathsConfig, PathsConfig.Builder>(ADAPTER, unknownFields) {
  public fun copy(workdir_path: String? = this.workdir_path, unknownFields: ByteString =
      this.unknownFields): PathsConfig = PathsConfig(workdir_path, unknownFields)

  /**
   * Equality compares the raw unknown bytes before the path, so identical paths with different
   * leftover bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PathsConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (workdir_path != other.workdir_path) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // A zero in the cache is taken to mean "not yet computed". result starts from the unknown
    // bytes' hash and is multiplied by 37 before the path's hash is added, or 0 if the path is
    // null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (workdir_path?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The path is passed through sanitize before printing, and a null path is omitted entirely.
    if (workdir_path != null) result += """workdir_path=${sanitize(workdir_path)}"""
    return result.joinToString(prefix = "PathsConfig{", separator = ", ", postfix = "}")
  }

  public override fun newBuilder(): Builder {
    val result = Builder()
    result.workdir_path = workdir_path
    result.addUnknownFields(unknownFields)
    return result
  }

  public class Builder : Message.Builder<PathsConfig, Builder>() {
    @JvmField
    public var workdir_path: String? = null

    public fun workdir_path(workdir_path: String?): Builder {
      this.workdir_path = workdir_path
      return this
    }

    public override fun build(): PathsConfig = PathsConfig(workdir_path, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PathsConfig> = object : ProtoAdapter<PathsConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      PathsConfig::class, 
      "type.googleapis.com/PathsConfig", 
      Syntax.PROTO_2, 
      null, 
      "yandex_io/scaffolding/proto/config.proto"
    ) {
      public override fun encodedSize(`value`: PathsConfig): Int {
        var size = value.unknownFields.size
        // The size is counted in UTF-8 bytes. A path of "abc" costs 1 key byte, 1 length byte and
        // 3 data bytes, for 5 in total; null costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workdir_path)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PathsConfig) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workdir_path)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes go in first in order to land after field
      // 1 in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: PathsConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workdir_path)
      }

      public override fun decode(reader: ProtoReader): PathsConfig {
        var workdir_path: String? = null
        // Any tag other than 1 is kept through readUnknownField and returned by forEachTag. A
        // repeated tag 1 overwrites the earlier path.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workdir_path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PathsConfig(
          workdir_path = workdir_path,
          unknownFields = unknownFields
        )
      }

      // The path survives redaction; only the unknown bytes are cleared.
      public override fun redact(`value`: PathsConfig): PathsConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PathsConfig> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fields not assigned inside block stay null in the built message.
     */
    public inline fun build(crossinline block: Builder.() -> Unit): PathsConfig = Builder().apply(block).build()

    private const val serialVersionUID: Long = 0L
  }
}
