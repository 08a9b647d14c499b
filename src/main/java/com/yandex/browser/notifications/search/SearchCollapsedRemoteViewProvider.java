package com.yandex.browser.notifications.search;

import com.yandex.passport.sloth.SlothMetricaEvent;

/**
 * Adds no behaviour; both arguments go straight to the superclass.
 */
public final class SearchCollapsedRemoteViewProvider extends SlothMetricaEvent {
    public SearchCollapsedRemoteViewProvider(Object obj, int classId) {
        super(obj, classId);
    }
}
