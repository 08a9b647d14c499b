package com.yandex.alice.model

/**
 * toString names the wrapper so logs show more than the bare string.
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // Java callers (LikeAnswerItem) build and read it
@JvmInline
value class RequestId(val stringValue: String) {

    override fun toString(): String = "RequestId(stringValue=$stringValue)"
}
