package com.galraro.logging

/** Priorities of log messages, lowest first; the order matches Android's log priorities. */
enum class LogLevels { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }
