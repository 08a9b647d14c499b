package com.yandex.browser

/**
 * Has no state or members; instances can be told apart only by identity.
 */
class UninitializedLock
