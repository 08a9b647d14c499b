/*
 * Maps the protobuf integers 0 to 3 onto provider kinds and back. The Wire adapter sends every
 * lookup through fromValue, and UNKNOWN_PROVIDER (0) serves as the proto3 default.
 */
package ru.yandex.alice.protos.data.telecom

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EProvider(
  override val value: Int
) : WireEnum {
  UNKNOWN_PROVIDER(0),
  TELEPHONE(1),
  MESSENGER(2),
  ATS(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EProvider> = object : EnumAdapter<EProvider>(
        EProvider::class,
        Syntax.PROTO_3,
        EProvider.UNKNOWN_PROVIDER
    ) {
      override
      fun fromValue(value: Int): EProvider? = EProvider.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EProvider? = when (value) {
      0 -> UNKNOWN_PROVIDER
      1 -> TELEPHONE
      2 -> MESSENGER
      3 -> ATS
      else -> null
    }
  }
}
