package com.yandex.div.zoom

import android.os.Parcel
import kotlin.reflect.KClass

/**
 * The name under which callers reach the int-coded enum helpers of [ZoomStateEnumUtils]; each
 * member hands on to the helper that does the work.
 */
object `ZoomState$EnumUnboxingLocalUtility` {
    /** The stack frame at [index], or null past the stack depth. */
    @JvmStatic
    fun m(index: Int): Any? = ZoomStateEnumUtils.getStackTraceElement(index)

    @JvmStatic
    fun m(prefix: String, type: KClass<*>): String = prefix + type

    @JvmStatic
    fun m(parcel: Parcel, map: LinkedHashMap<String, String?>, key: String, count: Int, step: Int): Int =
        ZoomStateEnumUtils.readStringEntry(parcel, map, key, count, step)

    @JvmStatic
    fun getIndex(code: Int): Int = ZoomStateEnumUtils.getIndex(code)

    /** LIKES or DISLIKES for a music reaction direction. */
    @JvmStatic
    fun directionName(direction: Int): String = ZoomStateEnumUtils.reactionsName(direction)

    @JvmStatic
    fun `name$2`(code: Int): String = ZoomStateEnumUtils.name(code)

    @JvmStatic
    fun `stringValueOf$3`(state: Int): String = ZoomStateEnumUtils.stateName(state)
}
