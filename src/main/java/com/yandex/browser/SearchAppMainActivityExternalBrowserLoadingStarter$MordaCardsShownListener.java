/*
 * Critical-section listener that runs a callback after section 3 has ended and no
 * search-app-specific critical section is active. It remembers that section 3 ended, so a run held
 * back by active sections is retried on each later section end.
 */
package com.yandex.browser;

import com.google.mlkit.common.sdkinternal.zzbApp;

import org.chromium.base.TraceEvent;

import ru.yandex.searchplugin.idle.CriticalSectionsHolder;
import ru.yandex.searchplugin.idle.CriticalSectionsHolder$Listener;

public final class SearchAppMainActivityExternalBrowserLoadingStarter$MordaCardsShownListener implements CriticalSectionsHolder$Listener {
    public final zzbApp mCallback;
    public final CriticalSectionsHolder mCriticalSectionsHolder;
    /**
     * Latches to true once section 3 ends and never resets.
     */
    public boolean mMordaContentLoaded = false;

    public SearchAppMainActivityExternalBrowserLoadingStarter$MordaCardsShownListener(CriticalSectionsHolder criticalSectionsHolder, zzbApp runnable) {
        this.mCriticalSectionsHolder = criticalSectionsHolder;
        this.mCallback = runnable;
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder$Listener
    public final void onSectionEnded(int i) {
        // The trace event is recorded only the first time section 3 ends.
        if (i == 3) {
            if (!this.mMordaContentLoaded) {
                TraceEvent.instant("ExtBrowserLoad.MordaContentLoaded");
            }
            this.mMordaContentLoaded = true;
        }
        // Before section 3 ends, other section ends are ignored.
        if (this.mMordaContentLoaded) {
            // Example: section 3 ends while another critical section is active, so "StillDeferred"
            // is traced; when that section later ends and none remain, the callback runs. Each
            // later section end runs it again.
            if (!this.mCriticalSectionsHolder.isInSearchAppSpecificCriticalSections()) {
                this.mCallback.run();
                return;
            }
            TraceEvent.instant("ExtBrowserLoad.MordaContentLoaded.StillDeferred");
        }
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder$Listener
    public final void onSectionStarted(int i) {
    }
}
