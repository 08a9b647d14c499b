/*
 * Holds an input dialog state together with an integer source code.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature

data class MultimodalInputState(
    val inputState: InputDialogFeature.State,
    val source: Int,
)
