package com.yandex.div.json

/** What parsing div JSON needs: where its errors go. */
interface ParsingEnvironment {
    val logger: ParsingErrorLogger
}
