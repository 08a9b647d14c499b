package com.yandex.alice.model

/** Names one message of a dialog; cards and the history keep it as the plain string. */
typealias MessageId = String
