package com.yandex.smartcamera.camera

// Returns its argument unchanged.
val identity: (Any?) -> Any? = { it }
