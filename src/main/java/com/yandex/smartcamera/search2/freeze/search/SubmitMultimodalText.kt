package com.yandex.smartcamera.search2.freeze.search

/**
 * No check here, so text may be empty or blank.
 */
data class SubmitMultimodalText(
    val text: String,
    val inputTarget: InputTarget
) : Action
