/*
 * Reports failures to obtain an authorization URL, gated by the feature's flag for that report.
 * The error message and tag form the first two parameters, then each entry of the caller's map
 * becomes a URL parameter. The combined list is turned into an array for reportWithParams.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$GetAuthUrl$Error;
import com.yandex.passport.internal.report.Param;
import com.yandex.passport.internal.report.UrlParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class GetAuthorizationUrlReporter extends AbstractReporter {

    public final ReportingFeature feature;

    public GetAuthorizationUrlReporter(final EventReporter eventReporter, final ReportingFeature featureReporting) {
        super(eventReporter);
        this.feature = featureReporting;
    }

    /**
     * Appends one UrlParam per map entry in the map's iteration order; String.valueOf turns a null
     * value into the text null rather than failing.
     */
    public static void addParams$1(final ArrayList arrayList, final Map map) {
        final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();
            arrayList.add(new UrlParam(entry.getKey(), String.valueOf(entry.getValue())));
        }
    }

    @Override
    public final boolean isReporterEnabled() {
        ReportingFeature feature = this.feature;
        return feature.getGetAuthorizationUrlReporting();
    }

    public final void reportGetAuthorizationUrlError(
        String tag,
        String errorMessage,
        Map params) {

        final ArrayList arrayList = (ArrayList) CollectionsKt.mutableListOf(
            new Param[] {
                new UrlParam(errorMessage, 4),
                new CodeParam(tag, 21, false)
            }
        );
        addParams$1(arrayList, params);
        // Converting to an array lets the list be passed to the varargs reportWithParams; for a
        // one-entry map this array holds three parameters.
        Param[] array = (Param[]) arrayList.toArray(new Param[0]);
        reportWithParams(Events$GetAuthUrl$Error.INSTANCE, (Param[]) Arrays.copyOf(array, array.length));
    }
}
