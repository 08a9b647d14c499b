/*
 * Two concurrent containers, an atomic flag starting false and a copy-on-write set, that threads
 * can share without extra locking.
 */
package com.yandex.browser.flex.common;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlexDocumentLoadingWatcher {
    public final AtomicBoolean primaryDocumentResultIsObtained = new AtomicBoolean(false);
    public final CopyOnWriteArraySet pathsOfObtainedSecondaryDocuments = new CopyOnWriteArraySet();
}
