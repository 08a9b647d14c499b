package com.yandex.smartcamera.search2.freeze.search

/**
 * Sealed, so a when over Action can be exhaustive with no else branch.
 */
sealed interface Action
