package com.yandex.pay.bdui.adapter.api.models.dependencies

/** What a BDUI screen shows before its layout arrives; the only kind a file names is the spinner. */
enum class FlexPreviewType {
    DEFAULT_SPINNER_FLEX_PREVIEW,
}
