package com.yandex.smartcamera.webview

/** A failed load of a results page, handed to the page listener's error callback. */
class PageLoadingError(message: String) : Exception(message)
