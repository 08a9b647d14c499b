package com.yandex.passport.sloth

import com.yandex.passport.common.core.Uid

/**
 * A request the web sign-in page makes of the host app (choose an account, sign in again...),
 * handed on through [SlothEventSender.requests].
 */
sealed interface SlothExternalRequest {
    object ChooseAccount : SlothExternalRequest

    object Relogin : SlothExternalRequest

    data class DeleteAccountAuth(val uid: Uid) : SlothExternalRequest

    data class Failed(val throwable: Throwable) : SlothExternalRequest
}
