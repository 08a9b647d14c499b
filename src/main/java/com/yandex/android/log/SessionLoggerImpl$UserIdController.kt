package com.yandex.android.log

import ru.yandex.se.scarab.api.common.RequestId
import ru.yandex.se.scarab.api.common.UserId

/**
 * The session logger's user id holder; moved, bodies unchanged, from
 * com.yandex.alice.storage.DialogCache's kind 2. dialogItems holds the current UserId and pages is
 * the monitor that guards it.
 */
class `SessionLoggerImpl$UserIdController` {
    @JvmField
    var dialogItems: Any? = createUserId(null)

    @JvmField
    val pages: Any = Any()

    companion object {
        @JvmStatic
        fun createUserId(
            requestId: RequestId?
        ): UserId {
            // A null request id yields a UserId marked valid.
            return UserId(if (requestId != null) requestId.valid else true, requestId)
        }
    }
}
