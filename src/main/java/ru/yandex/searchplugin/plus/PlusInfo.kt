package ru.yandex.searchplugin.plus

/**
 * The account's Plus state. Its status is an Int: 1 unknown, 2 not Plus, 3 Plus; the shared
 * instances are EMPTY, PLUS_INACTIVE and PLUS_ACTIVE of `PlusInfo$Factory`.
 */
typealias PlusInfo = `PlusInfo$Factory$1`
