/*
 * Ends the tab-manager critical section. closeCriticalSection cancels the queued timeout, ends
 * this section in the shared manager and, when the optional holder is present, also ends section 5
 * in that holder. The constructor registers the section id and adds a listener built around this
 * instance to the activity callbacks.
 */
package com.yandex.browser.utils.criticalsections;

import androidx.room.TransactorAppKt;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.idle.CriticalSectionsHolder;

public final class StandaloneTabManagerCriticalSection {
    public final ActivityHandler activityHandler;
    public final CriticalSectionsManager criticalSectionsManager;
    public final Optional<CriticalSectionsHolder> criticalSectionsHolder;
    /**
     * Calls closeCriticalSection, which first removes this same runnable from the handler.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            closeCriticalSection();
        }
    };
    public final int sectionId;

    public StandaloneTabManagerCriticalSection(CriticalSectionsManager criticalSectionsManager,
                                               ActivityHandlerImpl activityHandler,
                                               ActivityCallbackDispatcher activityCallbackDispatcher,
                                               Optional<CriticalSectionsHolder> criticalSectionsHolder) {
        this.activityHandler = activityHandler;
        this.criticalSectionsManager = criticalSectionsManager;
        this.criticalSectionsHolder = criticalSectionsHolder;
        sectionId = criticalSectionsManager.getUniqueId(1, "tab_manager");
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 28));
    }

    public void closeCriticalSection() {
        // Removing the timeout first means that a close before the timeout fires keeps the
        // runnable from closing the section again later.
        activityHandler.getHandler().removeCallbacks(timeoutRunnable);
        TransactorAppKt.endSilently(criticalSectionsManager, sectionId);

        // The holder's value is null-checked; with no holder, only the manager's section is ended.
        CriticalSectionsHolder criticalSectionsHolder1 = (CriticalSectionsHolder) criticalSectionsHolder.value;
        if (criticalSectionsHolder1 != null) {
            criticalSectionsHolder1.endSectionSilently(5);
        }
    }
}
