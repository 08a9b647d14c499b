package com.yandex.smartcamera.search2.arch

/**
 * Payload-free action; data object gives one instance and a readable toString.
 */
data object Start : Action
