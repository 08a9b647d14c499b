package com.yandex.browser.base.criticalsections;

/**
 * A registered critical section: its name and the top-level group bits it belongs to.
 */
public final class CriticalSectionsManager$Section {
    public final String mSectionName;
    public final int mAffinity;

    public CriticalSectionsManager$Section(String sectionName, int affinity) {
        mSectionName = sectionName;
        mAffinity = affinity;
    }
}
