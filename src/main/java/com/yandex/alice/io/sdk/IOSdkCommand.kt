package com.yandex.alice.io.sdk

/**
 * Commands of one family share a fixed key from commandKey.
 */
interface IOSdkCommand {
    val commandKey: String
}
