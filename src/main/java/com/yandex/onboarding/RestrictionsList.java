/*
 * Combines several ShowRestriction children into one restriction that is active when any child is
 * active. It should dismiss a showing popup when any child says so. One shared observer watches
 * all children and forwards a change only when these combined flags change.
 * dumpActiveRestrictionsAsList reports which children are currently active by name.
 */
package com.yandex.onboarding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RestrictionsList extends ShowRestriction {
    public final ShowRestriction[] restrictions;
    /**
     * These two fields cache the last combined state reported to observers; the child observer
     * compares against them.
     */
    public boolean wasActive;
    public boolean wasShouldDismissShowingPopup;

    public RestrictionsList(String name, ShowRestriction... restrictions) {
        super(name);
        // restrictions must be set before the two calls below, since isActive and
        // getShouldDismissShowingPopup loop over this array.
        this.restrictions = restrictions;
        this.wasActive = isActive();
        this.wasShouldDismissShowingPopup = getShouldDismissShowingPopup();
        // One observer instance is shared by every child, and each child's change goes through the
        // same recompute.
        RestrictionsList$observer$1 observer = new RestrictionsList$observer$1(this);
        for (ShowRestriction restriction : restrictions) {
            restriction.addObserver(observer);
        }
    }

    /**
     * Children whose name is in list are skipped, but that exclusion applies only at this level.
     * Nested lists are asked with an empty list, so all their active names are reported.
     */
    public final ArrayList dumpActiveRestrictionsAsList(List list) {
        ArrayList activeRestrictions = new ArrayList();
        for (ShowRestriction restriction : this.restrictions) {
            if (restriction.isActive() && !list.contains(restriction.name)) {
                activeRestrictions.add(restriction);
            }
        }
        ArrayList names = new ArrayList();
        Iterator iterator = activeRestrictions.iterator();
        while (iterator.hasNext()) {
            ShowRestriction restriction = (ShowRestriction) iterator.next();
            // Nested lists are expanded to the names of their own active restrictions.
            List restrictionNames = restriction instanceof RestrictionsList ? ((RestrictionsList) restriction).dumpActiveRestrictionsAsList(CollectionsKt.emptyList()) : Collections.singletonList(restriction.name);
            CollectionsKt.addAll(restrictionNames, names);
        }
        return names;
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean getShouldDismissShowingPopup() {
        // Any child wanting dismissal is enough; with no children this returns false.
        for (ShowRestriction restriction : this.restrictions) {
            if (restriction.getShouldDismissShowingPopup()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        // Stops at the first active child; an empty restriction array makes the list inactive.
        for (ShowRestriction restriction : this.restrictions) {
            if (restriction.isActive()) {
                return true;
            }
        }
        return false;
    }
}
