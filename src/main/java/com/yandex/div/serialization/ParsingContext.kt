package com.yandex.div.serialization

import com.yandex.div.json.ParsingEnvironment

/** What reading or writing div JSON needs: where its errors go. */
typealias ParsingContext = ParsingEnvironment
