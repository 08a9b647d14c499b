/*
 * Sets up web-contents busyness tracking. The constructor asks the critical sections manager for a
 * unique id under the name "web" and starts an empty, insertion-ordered set of active web
 * contents; the holder is kept as given.
 */
package com.yandex.browser.perf.web;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashSet;

public final class WebContentsBusynessController {
    public final CriticalSectionsManager criticalSectionsManager;
    public final Optional criticalSectionsHolder;
    public final LinkedHashSet activeWebContents;
    public final int criticalSectionId;

    public WebContentsBusynessController(CriticalSectionsManager criticalSectionsManager,
                                         Optional criticalSectionsHolder) {
        this.criticalSectionsManager = criticalSectionsManager;
        this.criticalSectionsHolder = criticalSectionsHolder;
        this.activeWebContents = new LinkedHashSet();
        this.criticalSectionId = criticalSectionsManager.getUniqueId(1, "web");
    }
}
