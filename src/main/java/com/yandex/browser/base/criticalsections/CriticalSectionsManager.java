package com.yandex.browser.base.criticalsections;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tracks critical sections, stretches of work that background tasks should not interrupt. Each
 * section belongs to a top-level group given as a bit; mActiveSectionsMask holds the bits of the
 * groups with at least one open section.
 */
public class CriticalSectionsManager {
    /** The group of sections that name none. */
    public static final int DEFAULT_TOP_LEVEL_SECTION = 1;

    public final SparseBooleanArray mStatusBySections = new SparseBooleanArray();
    public int mActiveSectionsMask;
    public final ArrayList<CriticalSectionsManager$Observer> mObservers = new ArrayList<>();

    private final HashMap<String, Integer> mIdsByName = new HashMap<>();
    /** Each section by its id. */
    public final SparseArray<CriticalSectionsManager$Section> mSections = new SparseArray<>();

    /**
     * The same name always gives the same id. A negative top-level group means the default one.
     */
    public int getUniqueId(int topLevelSection, String name) {
        Integer id = mIdsByName.get(name);
        if (id == null) {
            id = mIdsByName.size();
            mIdsByName.put(name, id);
            mSections.put(id, new CriticalSectionsManager$Section(name,
                    topLevelSection < 0 ? DEFAULT_TOP_LEVEL_SECTION : topLevelSection));
        }
        return id;
    }

    /**
     * Starting an open section again does nothing.
     */
    public void startSection(int section) {
        if (mStatusBySections.get(section)) {
            return;
        }
        mStatusBySections.put(section, true);
        updateMask();
        for (CriticalSectionsManager$Observer observer : new ArrayList<>(mObservers)) {
            observer.onSectionStarted(section);
        }
    }

    /**
     * Ending a section that is not open does nothing.
     */
    public void endSection(int section) {
        if (!mStatusBySections.get(section)) {
            return;
        }
        mStatusBySections.delete(section);
        updateMask();
        for (CriticalSectionsManager$Observer observer : new ArrayList<>(mObservers)) {
            observer.onSectionEnded(section);
        }
    }

    public boolean isInCriticalSection$2() {
        return mStatusBySections.size() != 0;
    }

    public boolean isInsideCriticalSection() {
        return isInCriticalSection$2();
    }

    public void registerObserver(CriticalSectionsManager$Observer observer) {
        mObservers.add(observer);
    }

    private void updateMask() {
        int mask = 0;
        for (int i = 0; i < mStatusBySections.size(); i++) {
            CriticalSectionsManager$Section section = mSections.get(mStatusBySections.keyAt(i));
            mask |= section == null ? DEFAULT_TOP_LEVEL_SECTION : section.mAffinity;
        }
        mActiveSectionsMask = mask;
    }
}
