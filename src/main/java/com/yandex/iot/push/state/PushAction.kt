package com.yandex.iot.push.state

/**
 * Actions of the push store.
 */
sealed interface PushAction {

    /** The push service issued a new token. */
    class NewToken(val token: String) : PushAction
}
