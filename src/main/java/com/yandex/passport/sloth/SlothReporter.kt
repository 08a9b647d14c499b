package com.yandex.passport.sloth

import com.yandex.passport.sloth.dependencies.SlothReportDelegate

/** Reports the sign-in session's events through the host's [SlothReportDelegate]. */
class SlothReporter(private val reportDelegate: SlothReportDelegate) {

    fun report(event: SlothMetricaEvent) {
        reportDelegate.reportEvent(event)
    }
}
