package ru.yandex.common.clid

/**
 * Thrown when an installed application keeps its clids in a form this library cannot read.
 */
class IncompatibleAppException(message: String? = null) : RuntimeException(message)
