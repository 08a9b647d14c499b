package com.yandex.pay.base.core.models.contacts

/** Something that carries the outcome of its validation. */
interface Validated {
    val validationStatus: ValidationStatus
}
