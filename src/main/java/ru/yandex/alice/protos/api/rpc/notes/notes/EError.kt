package ru.yandex.alice.protos.api.rpc.notes.notes

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The error of a notes sync; other codes stay in the message's unknown fields. */
enum class EError(
    override val value: Int,
) : WireEnum {
    NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EError> = object : EnumAdapter<EError>(
            EError::class,
            Syntax.PROTO_3,
            NONE
        ) {
            override fun fromValue(value: Int): EError? = EError.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EError? = entries.firstOrNull { it.value == value }
    }
}
