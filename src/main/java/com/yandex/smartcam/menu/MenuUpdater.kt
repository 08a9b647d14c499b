package com.yandex.smartcam.menu

import kotlin.properties.ReadWriteProperty

object MenuUpdater {
    /**
     * A property of [item] whose every change tells each of the item's subscribers whether a
     * remeasure is needed.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> updatableProperty(
        initialValue: T,
        item: UpdatableMenuItem,
        needsRemeasure: Boolean,
    ): ReadWriteProperty<Any?, T> =
        `MenuUpdater$updatableProperty$$inlined$observable$1`(initialValue, item, needsRemeasure)
            as ReadWriteProperty<Any?, T>
}
