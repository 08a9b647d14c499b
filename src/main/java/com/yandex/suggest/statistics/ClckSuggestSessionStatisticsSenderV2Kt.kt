@file:JvmName("ClckSuggestSessionStatisticsSenderV2Kt")

package com.yandex.suggest.statistics

/**
 * Maps suggest types (logType/mType) from input data to clck data
 */
@JvmField
val typeMapping: Map<String, String> = mapOf(
   "phrase" to "fulltext"
)

/**
 * Maps suggest src from internal data to clck data
 */
@JvmField
val srcMapping: Map<String, String> = mapOf(
    "localhistory" to "local"
)

/**
 * Events logged without suggest data
 */
@JvmField
val shortActions: Set<String> = arrayOf("add",
    "del", "clear"
).toSet()
