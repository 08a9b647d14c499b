package com.yandex.quark.alice

/** Names one request to the assistant; native code takes it as the plain string. */
typealias RequestId = String
