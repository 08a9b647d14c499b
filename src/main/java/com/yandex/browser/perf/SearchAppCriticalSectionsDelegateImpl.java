/*
 * Holds the CriticalSectionsHolderSearchApp passed at construction in a public final field and has
 * no behavior of its own.
 */
package com.yandex.browser.perf;

import ru.yandex.searchplugin.idle.CriticalSectionsHolderSearchApp;

public final class SearchAppCriticalSectionsDelegateImpl {
    public final CriticalSectionsHolderSearchApp criticalSectionsHolderSearchApp;

    public SearchAppCriticalSectionsDelegateImpl(CriticalSectionsHolderSearchApp criticalSectionsHolderSearchApp) {
        this.criticalSectionsHolderSearchApp = criticalSectionsHolderSearchApp;
    }
}
