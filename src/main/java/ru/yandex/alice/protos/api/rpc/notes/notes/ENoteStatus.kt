/*
 * Lists the four states a note can take as wire numbers 0 to 3, with NONE as the proto3 default,
 * and maps numbers back to constants through fromValue.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The state of a note. */
enum class ENoteStatus(
    override val value: Int,
) : WireEnum {
    NONE(0),
    INCOMPLETE(1),
    COMPLETED(2),
    EXPIRED(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ENoteStatus> = object : EnumAdapter<ENoteStatus>(
            ENoteStatus::class,
            Syntax.PROTO_3,
            NONE
        ) {
            override fun fromValue(value: Int): ENoteStatus? = ENoteStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ENoteStatus? = entries.firstOrNull { it.value == value }
    }
}
