package com.yandex.pay.base.core.models.split

/** A split plan's constructor name, held as a plain String; this prints it as its value class does. */
object SplitPlanConstructor {
    @JvmStatic
    fun toString_impl(constructorName: String): String = "SplitPlanConstructor(constructorName=$constructorName)"
}
