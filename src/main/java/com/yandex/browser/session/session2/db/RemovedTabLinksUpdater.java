/*
 * Holds two insertion-ordered maps, one for next-link updates and one for previous-link updates.
 */
package com.yandex.browser.session.session2.db;

import java.util.LinkedHashMap;

/**
 * Update links after tabs deletion
 */
public final class RemovedTabLinksUpdater {
    public final LinkedHashMap nextUpdates = new LinkedHashMap<>();
    public final LinkedHashMap previousUpdates = new LinkedHashMap<>();
}
