package com.yandex.smartcamera.search2.freeze.search

/**
 * Kept apart from Action, so a when over either hierarchy stays separate.
 */
sealed interface DelegatedAction
