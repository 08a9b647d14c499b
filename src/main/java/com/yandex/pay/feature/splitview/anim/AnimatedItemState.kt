package com.yandex.pay.feature.splitview.anim

/** State of one item of an animated list; items with the same [uuid] are the same item. */
interface AnimatedItemState {
    val uuid: String
}
