/*
 * Wraps one section id registered with the shared manager and ends that section on request. One
 * constructor registers the early activity-create section and the other registers the
 * application-create section. endSection first checks the manager's status entry for the id, so a
 * second call after the section has ended makes no further endSection call on the manager.
 */
package com.yandex.browser.utils.criticalsections;

import android.util.SparseBooleanArray;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

public final class ApplicationOnCreateCriticalSectionImpl {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final int mSectionId;

    public ApplicationOnCreateCriticalSectionImpl(CriticalSectionsManager criticalSectionsManager,
                                           boolean useSpecialBrowserAffinity) {
        mCriticalSectionsManager = criticalSectionsManager;
        // Affinity is 8 when the special browser affinity is requested, otherwise -1, the same
        // value the application-create constructor uses.
        mSectionId = criticalSectionsManager.getUniqueId(useSpecialBrowserAffinity
                ? 8 : -1,
                "browser_activity_on_create_early");
    }

    public ApplicationOnCreateCriticalSectionImpl(CriticalSectionsManager criticalSectionsManager) {
        mCriticalSectionsManager = criticalSectionsManager;

        mSectionId = criticalSectionsManager.getUniqueId(
                -1, "browser_application_on_create");
    }

    public void endSection() {
        SparseBooleanArray statusBySections = mCriticalSectionsManager.mStatusBySections;
        if (statusBySections.get(mSectionId)) {
            mCriticalSectionsManager.endSection(mSectionId);
        }
    }
}
