package com.yandex.browser.utils;

/**
 * Listens for the end of a browsing data removal. The remover picks the handler by classId: 0 for
 * a data cleaner's remove task, 1 for a Chromium cache clear request; owner is that task or
 * request.
 */
public final class DataCleaner$RemoveTask$1 {
    public final Object owner;
    public final int classId;

    public DataCleaner$RemoveTask$1(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }
}
