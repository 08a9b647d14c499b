package com.yandex.quark.dialog

/** Names the folder that a dialog belongs to; native code takes it as the plain string. */
typealias FolderId = String
