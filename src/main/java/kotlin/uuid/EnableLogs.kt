@file:JvmName("EnableLogsAppKt")

package kotlin.uuid

/**
 * The global log switch that ScarabLogsProvider and SessionLoggerImpl turn off; no file of the
 * tree reads it.
 */
@JvmField
var ENABLE_LOGS: Boolean = false
