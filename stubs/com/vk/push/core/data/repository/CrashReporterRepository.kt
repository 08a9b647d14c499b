// Stand-in for the VK push SDK: where a file data store reports the errors it recovers from.
package com.vk.push.core.data.repository

fun interface CrashReporterRepository {
    fun report(error: Throwable)
}
