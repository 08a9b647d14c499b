package com.yandex.smartcamera.search.multimodal

/**
 * The results page's JavaScript bridge for multimodal search: the controller injects itself as the
 * page's listener, and neuro prompts are sent to the page.
 */
interface MultimodalJavascriptInterface {
    fun inject(listener: MultimodalJsListener)

    fun sendNeuroPrompt(prompt: String?)
}
