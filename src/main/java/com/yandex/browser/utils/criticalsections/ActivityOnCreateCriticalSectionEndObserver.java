package com.yandex.browser.utils.criticalsections;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager$Section;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.ui.AutomaticOrientationUnlocker$1;

/**
 * Ends the late activity-create section when the dependency matching its affinity bit is created.
 * switchSections hands off from the early section to the late one, once per instance.
 */
public final class ActivityOnCreateCriticalSectionEndObserver implements ActivityCreate,
        TabDependenciesCreate, SentryDependenciesCreate {


    public final TabNavigationEvents mTabNavigationEvents;

    public final ApplicationOnCreateCriticalSectionImpl mEarlySection;
    public final ActivityLateOnCreateCriticalSection mLateSection;

    public boolean mSwitchedSections;

    public ActivityOnCreateCriticalSectionEndObserver(TabNavigationEvents events,
                                               CriticalSectionsProvider criticalSectionsProvider) {
        mTabNavigationEvents = events;
        mEarlySection = criticalSectionsProvider.activityEarlyOnCreateCriticalSection();
        mLateSection = criticalSectionsProvider.activityLateOnCreateCriticalSection();
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        mTabNavigationEvents.addObserver(
                new AutomaticOrientationUnlocker$1(this, 2), true);
    }

    @Override
    public void onTabDependenciesCreate() {
        if (mLateSection.sectionIsStarted()) {
            CriticalSectionsManager manager = mLateSection.mCriticalSectionsManager;
            CriticalSectionsManager$Section section =
                    (CriticalSectionsManager$Section) manager.mSections.get(mLateSection.mSectionId);
            // Affinity bit 2 marks sections that end with the tab dependencies.
            if ((section.mAffinity & 2) != 0) {
                mLateSection.endSection();
            }
        }
    }

    @Override
    public void onSentryDependenciesCreate() {
        if (mLateSection.sectionIsStarted()) {
            CriticalSectionsManager manager = mLateSection.mCriticalSectionsManager;
            CriticalSectionsManager$Section section =
                    (CriticalSectionsManager$Section) manager.mSections.get(mLateSection.mSectionId);
            // Affinity bit 1 marks sections that end with the Sentry dependencies.
            if ((section.mAffinity & 1) != 0) {
                mLateSection.endSection();
            }
        }
    }

    public void switchSections(boolean byUser) {
        // This runs only once. A second call would register a fresh id and start the late section
        // again.
        if (mSwitchedSections) {
            return;
        }
        mSwitchedSections = true;
        CriticalSectionsManager manager = mLateSection.mCriticalSectionsManager;
        // byUser gives 1, which onSentryDependenciesCreate ends. Otherwise the result is 2, which
        // onTabDependenciesCreate ends, or 8 with the special browser affinity. Since 8 & 1 and 8 & 2 are
        // both 0, neither callback here ends an affinity-8 section.
        int affinity = byUser ? 1 : (mLateSection.mUseSpecialBrowserAffinity ? 8 : 2);
        // The callbacks look the section up by its id, so the id must be stored before the section
        // starts.
        mLateSection.mSectionId = manager.getUniqueId(affinity, "browser_activity_on_create");
        manager.startSection(mLateSection.mSectionId);
        // The early section ends only after the late one has started, leaving no gap between them.
        mEarlySection.endSection();
    }
}
