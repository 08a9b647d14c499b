/*
 * Fans each report out to every Reporter in a list, so one call on this Reporter reaches several
 * implementations in turn.
 */
package com.yandex.iot.report.domain;

import com.yandex.iot.report.interfaces.Reporter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CompositeReporter implements Reporter {

    /**
     * Each element must be a Reporter, or the casts in the loops throw ClassCastException. The
     * list is stored as given, so changes made to it later show up in later calls.
     */
    public final List reporters;

    public CompositeReporter(List list) {
        this.reporters = list;
    }

    @Override
    public final void reportError(String name, Throwable throwable) {
        // Reporters are called in list order. If one throws, the rest are skipped for that call,
        // and an empty list makes every method do nothing.
        Iterator it = this.reporters.iterator();
        while (it.hasNext()) {
            ((Reporter) it.next()).reportError(name, throwable);
        }
    }

    @Override
    public final void reportJson(String name, String json) {
        Iterator it = this.reporters.iterator();
        while (it.hasNext()) {
            ((Reporter) it.next()).reportJson(name, json);
        }
    }

    @Override
    public final void reportParams(String name, Map map) {
        Iterator it = this.reporters.iterator();
        while (it.hasNext()) {
            ((Reporter) it.next()).reportParams(name, map);
        }
    }
}
