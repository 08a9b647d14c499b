package com.yandex.smartcamera.search2.freeze.search

// Identity mapping.
private inline fun <T> self(): (T) -> T = { it }
