package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.text.TextFeature

data class FreezeFeatureActionText(val text: TextFeature.Action) : FreezeFeatureAction {
    override fun toString(): String = "Text(text=$text)"
}
