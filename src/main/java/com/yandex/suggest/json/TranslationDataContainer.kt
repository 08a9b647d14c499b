/*
 * Mutable holder of translation fields; every field stays null until assigned.
 */
package com.yandex.suggest.json

class TranslationDataContainer {
    @JvmField var lang: String? = null
    @JvmField var segmentation: String? = null
    @JvmField var transcription: String? = null
    @JvmField var reverse: Boolean? = null
}
