package com.yandex.iot.push.state

import org.zaldaren.compound.Action

/**
 * Actions of the push store.
 */
sealed interface PushAction : Action {

    /** The push service issued a new token. */
    class NewToken(val token: String) : PushAction
}
