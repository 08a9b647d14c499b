package com.yandex.passport.common.core

/**
 * The kind of frontend an authorization url is built for. Its kinds are in no file: the callers
 * only pass it on.
 */
interface FrontendUrlType
