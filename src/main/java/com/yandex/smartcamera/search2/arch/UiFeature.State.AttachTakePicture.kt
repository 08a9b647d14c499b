/*
 * Holds one State case that pairs a FreezeFeature state with a TakePictureFeature state, so both
 * travel together.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature

data class AttachTakePicture(
    val freezeState: FreezeFeature.State,
    val state: TakePictureFeature.State,
) : State
