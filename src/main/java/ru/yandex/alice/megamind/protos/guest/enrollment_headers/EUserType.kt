/*
 * Lists the kinds of enrolled user with their protobuf wire numbers 0, 1 and 100, and supplies the
 * adapter that reads and writes them as proto3 enum values.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of an enrolled user.
 */
enum class EUserType(override val value: Int) : WireEnum {
    OWNER(0),
    GUEST(1),
    __SYSTEM_OWNER_DO_NOT_USE_AFTER_2021(100),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EUserType> = object : EnumAdapter<EUserType>(
            EUserType::class,
            Syntax.PROTO_3,
            OWNER
        ) {
            override fun fromValue(value: Int) = EUserType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EUserType? = when (value) {
            0 -> OWNER
            1 -> GUEST
            100 -> __SYSTEM_OWNER_DO_NOT_USE_AFTER_2021
            else -> null
        }
    }
}
