/*
 * Lists the kinds of input event as a proto2 enum with fixed wire numbers from 1 to 9, and maps
 * those numbers back to constants. The ADAPTER delegates to fromValue, which returns null for any
 * number outside 1 to 9, such as 0 or 10.
 */
package ru.yandex.alice.megamind.protos.common.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EEventType(
    override val `value`: Int
) : WireEnum {
    voice_input(1),
    text_input(2),
    suggested_input(3),
    image_input(4),
    music_input(5),
    server_action(6),
    hybrid_asr_partial_result(7),
    file_input(8),
    speech_input(9),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EEventType> = object : EnumAdapter<EEventType>(
            EEventType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(`value`: Int): EEventType? = EEventType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): EEventType? = when (value) {
            1 -> voice_input
            2 -> text_input
            3 -> suggested_input
            4 -> image_input
            5 -> music_input
            6 -> server_action
            7 -> hybrid_asr_partial_result
            8 -> file_input
            9 -> speech_input
            else -> null
        }
    }
}
