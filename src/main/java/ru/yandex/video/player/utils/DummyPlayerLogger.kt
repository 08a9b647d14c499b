package ru.yandex.video.player.utils

/** A player logger that drops every record. */
class DummyPlayerLogger : PlayerLogger {
    override fun verbose(tag: String, scope: String, message: Any?, vararg args: Any?) {
    }

    override fun error(tag: String, scope: String, message: Any?, throwable: Throwable?, vararg args: Any?) {
    }
}
