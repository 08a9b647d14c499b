package com.yandex.iot.push.state

import org.zaldaren.compound.State

/**
 * State of the push store; a new token resets it to a fresh instance.
 */
class PushState : State
