package androidx.room.util

/** Kotlin callers' top-level form of [DBUtilApp.assertsAreIgnored]. */
fun assertsAreIgnored(): Boolean = DBUtilApp.assertsAreIgnored()
