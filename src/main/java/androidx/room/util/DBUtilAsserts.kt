package androidx.room.util

/** Kotlin callers' top-level form of [DBUtil.assertsAreIgnored]. */
fun assertsAreIgnored(): Boolean = DBUtil.assertsAreIgnored()
