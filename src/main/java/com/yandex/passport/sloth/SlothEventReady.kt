/*
 * Event reporting readiness; its toString omits the class-name prefix.
 */
package com.yandex.passport.sloth

data class SlothEventReady(
    val success: Boolean
) : SlothEvent {
    override fun toString(): String = "Ready(success=$success)"
}
