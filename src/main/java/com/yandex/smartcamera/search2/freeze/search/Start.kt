package com.yandex.smartcamera.search2.freeze.search

/**
 * Singleton with no payload, so every Start is equal to every other.
 */
data object Start : Action
