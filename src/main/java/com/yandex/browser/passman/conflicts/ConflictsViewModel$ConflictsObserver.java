/*
 * One observer class whose classId picks the owner type and the reaction to a change in
 * key-conflict state. With 0 the owner is a ConflictsViewModel: the observer copies the
 * controller's conflict list into the model, then for every registered listener shows just the
 * rows whose key is still in conflict. Any other id treats the owner as WebsiteUGCPreferences and
 * shows one preference only while password sync is on and a conflict exists.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.lib.passman.KeyConflictsObserver;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.browser.website.WebsiteUGCPreferences;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ConflictsViewModel$ConflictsObserver implements KeyConflictsObserver {
    public final int classId;
    public final ActivityDestroy owner;

    public ConflictsViewModel$ConflictsObserver(ActivityDestroy owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onHasKeyConflictChanged(boolean hasKeyConflict) {
        // hasKeyConflict is used only by the default branch; case 0 reads the full conflict list
        // instead.
        switch (classId) {
            case 0:
                ConflictsViewModel viewModel = (ConflictsViewModel) owner;
                // Stored before the listeners run, so the loop below and later reads such as
                // ConflictResolveHandler.onResolved see the new list.
                viewModel.mKeyConflicts = viewModel.mKeyConflictsController.mKeyConflicts;
                Iterator iterator = viewModel.mObserverList.iterator();
                while (iterator.hasNext()) {
                    // Every entry in mObserverList must be a
                    // ConflictsViewController$ConflictsListener or this cast throws.
                    ConflictsViewController controller =
                        ((ConflictsViewController$ConflictsListener) iterator.next()).controller;
                    KeyConflictsController.KeyConflict[] keyConflicts = controller.mConflictsViewModel.mKeyConflicts;
                    int length = keyConflicts.length;
                    // The keys are gathered once per controller, so the row loop below compares
                    // against a plain array.
                    byte[][] publicKeys = new byte[length][];
                    for (int i = 0; i < length; i++) {
                        publicKeys[i] = keyConflicts[i].publicKey;
                    }
                    // Show only the views whose key is still in conflict.
                    ArrayList conflictViews = controller.mConflictViews;
                    int size = conflictViews.size();
                    int i2 = 0;
                    while (i2 < size) {
                        ConflictViewsProvider$ConflictPreference conflictPreference =
                            (ConflictViewsProvider$ConflictPreference) conflictViews.get(i2);
                        i2++;
                        byte[] conflictKey = conflictPreference.mConflictKey;
                        boolean contains = false;
                        for (int i3 = 0; i3 < length; i3++) {
                            // Keys match by content, not identity. For example, conflicts keyed K1
                            // and K2 leave a K1 row visible and hide a K3 row, and an empty
                            // conflict list hides every row.
                            if (Arrays.equals(publicKeys[i3], conflictKey)) {
                                contains = true;
                                break;
                            }
                        }
                        conflictPreference.setVisible(contains);
                    }
                }
                return;
            default:
                // Here the owner must be WebsiteUGCPreferences, and its
                // mIsUnreadNotificationsEnabled field must hold a ScreenPreference.
                WebsiteUGCPreferences preferences = (WebsiteUGCPreferences) owner;
                ((ScreenPreference) preferences.mIsUnreadNotificationsEnabled)
                    .setVisible(preferences.isPasswordSyncEnabled() && hasKeyConflict);
                return;
        }
    }
}
