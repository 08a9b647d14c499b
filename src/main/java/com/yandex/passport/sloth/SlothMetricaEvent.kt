package com.yandex.passport.sloth

/**
 * An analytics event of the sign-in session: [event] is the code SlothReportDelegateImpl turns
 * into the reported name, [params] go with it unchanged.
 */
open class SlothMetricaEvent(@JvmField val params: Map<String, String>, @JvmField val event: Int) {

    /** The session was closed (code 14, "sloth_session_close"). */
    object SessionClose : SlothMetricaEvent(emptyMap(), 14)

    /** An event given by its code with its params (the UI state change sends code 21 with "from" and "to"). */
    class Error(event: Int, params: Map<String, String>) : SlothMetricaEvent(params, event)
}
