/*
 * Reports stash size changes with the folder name and the new size; isReporterEnabled reads the
 * stash flag of the ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Stash$SizeChanged;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;

public final class StashReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getStashReporting();
    }

    /**
     * Null inputs are replaced before wrapping, so the Integer unboxing cannot throw. A null
     * folderName is sent as the empty string and a null stashSize as 0;
     * reportStashSizeChanged(null, null) sends "" and 0.
     */
    public final void reportStashSizeChanged(Integer stashSize, String folderName) {
        reportWithParams(Events$Stash$SizeChanged.INSTANCE,
                new UrlParam(folderName == null ? "" : folderName, 4),
                new UidParam(stashSize == null ? 0 : stashSize, 11));
    }

    public StashReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
