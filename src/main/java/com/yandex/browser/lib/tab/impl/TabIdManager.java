/*
 * Produces new tab ids through a preference-backed generator, under a lock on that generator. The
 * first call seeds the last id at 50 past the saved value, and each call then adds one, wrapping
 * modulo Integer.MAX_VALUE.
 */
package com.yandex.browser.lib.tab.impl;

import com.yandex.browser.tabs.PreferencesBasedChromiumIdGenerator;

import java.util.TreeSet;

public final class TabIdManager {
    public final PreferencesBasedChromiumIdGenerator mTabIdGenerator;
    public final TreeSet tabsIds;

    public TabIdManager(PreferencesBasedChromiumIdGenerator preferencesBasedChromiumIdGenerator) {
        this.mTabIdGenerator = preferencesBasedChromiumIdGenerator;
        this.tabsIds = new TreeSet();
    }

    public final int generateNewTabIdImpl() {
        PreferencesBasedChromiumIdGenerator idGenerator = this.mTabIdGenerator;
        int generateNewId;
        // Locking the generator keeps seeding and incrementing atomic, so concurrent callers never
        // get the same id.
        synchronized (idGenerator) {
            if (idGenerator.mLastId == null) {
                // Skip ahead of the persisted id, wrapping around on overflow.
                int savedId = idGenerator.mPreferences.getInt("CHROMIUM_ID_GENERATOR", 0);
                // Example: a saved value of 100 seeds 150, so the first id returned is 151.
                int reservedId = savedId + 50;
                if (reservedId < savedId) {
                    // Overflow case: a saved value of MAX_VALUE - 10 wraps, seeding 50 - 10 = 40,
                    // so the first id is 41.
                    idGenerator.mLastId = 50 - (Integer.MAX_VALUE - savedId);
                } else {
                    // The cap keeps the seed below MAX_VALUE.
                    idGenerator.mLastId = Math.min(reservedId, 2147483646);
                }
            }
            // Example: a last id of 2147483646 gives 2147483647 % MAX_VALUE = 0, so ids wrap to
            // zero.
            generateNewId = (idGenerator.mLastId.intValue() + 1) % Integer.MAX_VALUE;
            idGenerator.mLastId = generateNewId;
        }
        if (this.tabsIds.isEmpty()) {
            return generateNewId;
        }
        ((Integer) this.tabsIds.last()).intValue();
        return generateNewId;
    }
}
