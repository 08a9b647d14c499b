/*
 * Cancellation hook for a suspended image load. Whatever the cause and kind, invoking it cancels
 * the held NetImageCreator.
 */
package com.yandex.images.utils

import com.yandex.images.NetImageCreator

class LoadSuspendCancelHandler(
    @JvmField val imageCreator: NetImageCreator,
    @JvmField val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (this.kind) {
            0 -> {
                this.imageCreator.cancel()
            }
            else -> {
                this.imageCreator.cancel()
            }
        }
    }
}
