/*
 * Final SlothMetricaEvent subclass that adds no behaviour; its constructor passes both arguments
 * straight to the superclass.
 */
package com.yandex.browser.notifications.search;

import com.yandex.passport.sloth.SlothMetricaEvent;

public final class SearchRemoteViewProvider extends SlothMetricaEvent {
    public SearchRemoteViewProvider(Object obj, int i) {
        super(obj, i);
    }
}
