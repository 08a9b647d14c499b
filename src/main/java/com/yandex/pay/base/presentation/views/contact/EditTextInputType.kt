package com.yandex.pay.base.presentation.views.contact

/**
 * Input kind of a [ContactEditText], read from its styleable as an index into [entries].
 */
internal enum class EditTextInputType {
    TEXT,
    PHONE,
    EMAIL,
}
