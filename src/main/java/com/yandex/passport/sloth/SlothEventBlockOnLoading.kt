/*
 * Event carrying one flag for whether loading should be blocked.
 */
package com.yandex.passport.sloth

data class SlothEventBlockOnLoading(val blockOnLoading: Boolean) : SlothEvent {
    override fun toString(): String = "BlockOnLoading(blockOnLoading=$blockOnLoading)"
}
