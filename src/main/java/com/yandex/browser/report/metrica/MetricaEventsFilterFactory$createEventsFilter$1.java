/*
 * Combines a list of filters into one by logical AND. The filters are asked in list order, and the
 * first rejection ends the loop, so later filters are not consulted.
 */
package com.yandex.browser.report.metrica;

import java.util.ArrayList;
import java.util.Iterator;

// Logs an event only if every filter accepts it.
public final class MetricaEventsFilterFactory$createEventsFilter$1 implements MetricaEventsFilter {
    public final ArrayList<MetricaEventsFilter> filters;

    public MetricaEventsFilterFactory$createEventsFilter$1(ArrayList<MetricaEventsFilter> arrayList) {
        filters = arrayList;
    }

    @Override
    public final boolean shouldLogEvent(String event) {
        Iterator it = filters.iterator();
        while (it.hasNext()) {
            // A single false is enough to reject; an empty list falls through to true and accepts
            // every event.
            if (!((MetricaEventsFilter) it.next()).shouldLogEvent(event)) {
                return false;
            }
        }
        return true;
    }
}
