package com.yandex.iot.authorization.domain

/**
 * What a successful authorization request yields: the account for a get-account request, Unit for
 * the others (see SimpleAuthorizationSuccessResult).
 */
typealias AuthorizationSuccessResult = Any
