package com.yandex.smartcamera.search2.freeze.search

/**
 * Singleton that carries no cause, so the failure reason is not available here.
 */
data object AliceRedirectFailure : DelegatedAction
