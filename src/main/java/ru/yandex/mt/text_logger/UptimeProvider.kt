/*
 * Supplies SystemClock.uptimeMillis as a parameterless Long timestamp function.
 */
package ru.yandex.mt.text_logger

import android.os.SystemClock

object UptimeProvider : () -> Long {
    override fun invoke(): Long {
        return SystemClock.uptimeMillis()
    }
}
