package com.yandex.quark.logger

/** The native logger's levels, from the most verbose to the most severe. */
enum class LogLevel { Trace, Debug, Info, Warn, Error, Fatal }
