/*
 * Wraps a FreezeFeature state as one case of the sealed State.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature

data class Freeze(
    val state: FreezeFeature.State,
) : State
