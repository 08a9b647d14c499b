/*
 * Base class for menu items; update() calls every subscriber with false, in list order.
 */
package com.yandex.smartcam.menu

abstract class UpdatableMenuItem : IMenuItem {

    @JvmField
    val subscribers: ArrayList<(Boolean) -> Unit> = ArrayList()

    fun update() = subscribers.forEach { it.invoke(false) }
}
