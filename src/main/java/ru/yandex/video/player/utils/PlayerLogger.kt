package ru.yandex.video.player.utils

/**
 * The player's logger: each record has a tag, a scope and a message (TimberPlayerLogger writes
 * them as "[scope] message").
 */
interface PlayerLogger {
    fun verbose(tag: String, scope: String, message: Any?, vararg args: Any?)

    fun error(tag: String, scope: String = "", message: Any? = null, throwable: Throwable? = null, vararg args: Any?)
}
