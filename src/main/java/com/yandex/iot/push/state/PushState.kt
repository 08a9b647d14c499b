package com.yandex.iot.push.state

/**
 * State of the push store; a new token resets it to a fresh instance.
 */
class PushState
