/*
 * Pairs an owner object with an integer class id, both fixed at construction.
 */
package com.yandex.browser.report.reporter;

public final class TabScrollReporter$Observer {
    public final int classId;
    public final Object owner;

    public TabScrollReporter$Observer(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
