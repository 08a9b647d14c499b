package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * One phone number of a contact, filled field by field from a contacts cursor row; [type] is the
 * row's raw type and may be null.
 */
@Serializable
class PhoneNumberModel {
    var id: String = ""
    var type: String? = null
    var phone: String = ""
}
