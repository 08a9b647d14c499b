/*
 * Forwards compose UI metric events to the report delegate it was built with.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.sloth.SlothReportDelegateImpl;
import com.yandex.passport.sloth.SlothMetricaEvent;
import com.yandex.passport.sloth.dependencies.SlothReportDelegate;
import com.yandex.passport.sloth.ui.SlothComposeUiReporter;

public final class SlothComposeUiReporterImpl implements SlothComposeUiReporter {
    public final SlothReportDelegate slothReporter;

    public SlothComposeUiReporterImpl(SlothReportDelegate slothReportDelegate) {
        this.slothReporter = slothReportDelegate;
    }

    /**
     * The delegate must be a SlothReportDelegateImpl; any other implementation makes the cast
     * throw ClassCastException on the first report.
     */
    public final void report(SlothMetricaEvent slothMetricaEvent) {
        ((SlothReportDelegateImpl) this.slothReporter).reportEvent(slothMetricaEvent);
    }
}
