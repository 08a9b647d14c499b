package ru.talnetro.certificatetransparency.loglist

/** The log list as loaded, before its signature is checked and it is parsed. */
sealed class RawLogListResult {
    /** The list's bytes and, where one was found, its signature's. */
    class Success(val logList: ByteArray, val signature: ByteArray?) : RawLogListResult()

    /** The list or its signature couldn't be loaded. */
    abstract class Failure : RawLogListResult()
}
