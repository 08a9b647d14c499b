/*
 * Event holding a callback that receives an optional phone number.
 */
package com.yandex.passport.sloth

data class SlothEventShowPhoneNumber(val callback: (String?) -> Unit) : SlothEvent {
    override fun toString(): String = "ShowPhoneNumber(callback=$callback)"
}
