package ru.yandex.mt.compose.components.input

/**
 * Does nothing when invoked; being private, it is usable only in this file.
 */
private val NoOpIconClick = { }
