package com.yandex.smartcamera.search.multimodal

/**
 * How search results are shown: the main results page, a generated answer or an instruction.
 */
enum class ResultViewType {
    Main,
    Generative,
    Instruct,
}
