package com.yandex.smartcamera.search2.freeze.search

/**
 * Singleton with no payload, so every instance compares equal.
 */
data object CloseMultimodalInput : DelegatedAction
