/*
 * Pairs an account Uid with a push token hash as a record with value equality.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.core.Uid

data class PushSubscription(val uid: Uid, val tokenHash: String)
