package com.yandex.div.core.images

/** Where a loaded image came from. */
enum class BitmapSource { NETWORK, DISK, MEMORY }
