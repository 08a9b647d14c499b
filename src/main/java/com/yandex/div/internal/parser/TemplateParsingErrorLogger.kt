package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingErrorLogger

/** A [ParsingErrorLogger] that also hears which template an error was met in. */
interface TemplateParsingErrorLogger : ParsingErrorLogger
