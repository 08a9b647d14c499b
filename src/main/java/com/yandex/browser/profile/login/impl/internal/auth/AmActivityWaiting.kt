/*
 * Stage that holds the continuation awaiting the auth activity's result.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import com.yandex.browser.profile.login.impl.auth.ProfileAmActivityResult
import kotlinx.coroutines.CancellableContinuation

class AmActivityWaiting(
    val continuation: CancellableContinuation<ProfileAmActivityResult>
) : Stage
