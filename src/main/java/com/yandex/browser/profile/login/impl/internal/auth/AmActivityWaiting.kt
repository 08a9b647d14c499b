/*
 * Stage that holds the continuation awaiting a nullable auth token.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import kotlinx.coroutines.CancellableContinuationImpl

class AmActivityWaiting(
    val continuation: CancellableContinuationImpl<AuthToken?>
) : Stage
