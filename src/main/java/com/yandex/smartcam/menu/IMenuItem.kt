package com.yandex.smartcam.menu

/**
 * A menu entry; as the separator shows, implementations may return null for the id and the
 * listener.
 */
interface IMenuItem {
    val clickListener: ((IMenuItem) -> Unit)?

    val id: String?

    val isEnabled: Boolean
}
