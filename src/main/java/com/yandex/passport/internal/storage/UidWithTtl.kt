package com.yandex.passport.internal.storage

import kotlinx.serialization.Serializable

/**
 * One entry of the uid-with-ttl set that UidWithTtlSetSerializer keeps (read as JSON by
 * QrActivityOnCreate5 kind 22). As GetConfigRequest.Result: nothing reads its members and its
 * fields are in no file, so it declares none.
 */
@Serializable
class UidWithTtl
