package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.SlothMetricaEvent

/** Where the sign-in page's analytics events go (SlothReportDelegateImpl names and sends them). */
interface SlothReportDelegate {
    fun reportEvent(event: SlothMetricaEvent)
}
