package ru.talnetro.certificatetransparency.internal.loglist.parser

import kotlinx.serialization.json.Json

/** Reads the log list's JSON; fields the model doesn't hold are skipped. */
object LogListJsonParserV2 {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
