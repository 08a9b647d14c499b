/*
 * Keeps the id of a section that CriticalSectionsManager tracks and ends that section only while
 * the manager reports it as started.
 */
package com.yandex.browser.utils.criticalsections;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

/**
 * The late part of the activity's create section. Its id stays -1 until
 * ActivityOnCreateCriticalSectionEndObserver.switchSections registers and starts it.
 */
public final class ActivityLateOnCreateCriticalSection {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final boolean mUseSpecialBrowserAffinity;
    public int mSectionId = -1;

    public ActivityLateOnCreateCriticalSection(CriticalSectionsManager criticalSectionsManager,
            boolean useSpecialBrowserAffinity) {
        mCriticalSectionsManager = criticalSectionsManager;
        mUseSpecialBrowserAffinity = useSpecialBrowserAffinity;
    }

    public boolean sectionIsStarted() {
        // The -1 check comes first, so the manager's status lookup runs only for an assigned id.
        return mSectionId != -1 && mCriticalSectionsManager.mStatusBySections.get(mSectionId);
    }

    public void endSection() {
        // Repeated calls, or a call before the section starts, end nothing.
        if (sectionIsStarted()) {
            mCriticalSectionsManager.endSection(mSectionId);
        }
    }
}
