package com.yandex.onboarding

/**
 * A popup that can be queued; the callback passed to canShow receives the answer asynchronously.
 */
interface Popup {
    val id: String

    val disposable: Boolean

    val origin: Int

    var priority: Int?

    var delay: Long

    fun canShow(callback: (Boolean) -> Unit)

    fun hide(): Boolean

    fun isShowing(): Boolean

    fun needSkip(): Boolean

    fun show(): Boolean
}
