/*
 * Declares the proto2 sound-format enum, whose constants carry fixed integer wire values, and a
 * Wire adapter that turns those integers back into constants when decoding.
 */
package MileDor.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Type(
  override val value: Int
) : WireEnum {
  UNKNOWN(0),
  PCM(1),
  OPUS(2),
  RAW(3),
  HEADERLESS_OPUS_STREAM(4);

  companion object {
    @JvmField
    val ADAPTER: EnumAdapter<Type> = object : EnumAdapter<Type>(
      Type::class,
      Syntax.PROTO_2,
      UNKNOWN
    ) {
      // Any integer outside 0 to 4 maps to null, not to UNKNOWN.
      override fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> PCM
        2 -> OPUS
        3 -> RAW
        4 -> HEADERLESS_OPUS_STREAM
        else -> null
      }
    }
  }
}
