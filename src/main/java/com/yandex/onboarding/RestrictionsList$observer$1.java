/*
 * Listens to each child of a RestrictionsList. When any child changes, it recomputes the list's
 * combined state and passes a change on only if that state differs. This keeps the list's own
 * observers from hearing child changes that do not alter the combined result.
 */
package com.yandex.onboarding;

public final class RestrictionsList$observer$1 implements ShowRestriction$RestrictionObserver {
    public final RestrictionsList restrictionsList;

    public RestrictionsList$observer$1(RestrictionsList restrictionsList) {
        this.restrictionsList = restrictionsList;
    }

    @Override // com.yandex.onboarding.ShowRestriction$RestrictionObserver
    public final void onChange() {
        RestrictionsList restrictionsList = this.restrictionsList;
        boolean isActive = restrictionsList.isActive();
        boolean shouldDismissShowingPopup = restrictionsList.getShouldDismissShowingPopup();
        // For example, with child A active and B inactive, B becoming active leaves isActive true;
        // if the dismiss flag also stays the same, nothing is sent.
        if (restrictionsList.wasActive == isActive && restrictionsList.wasShouldDismissShowingPopup == shouldDismissShowingPopup) {
            return;
        }
        // The cached flags are updated before notifying, so an observer that reads them during
        // notifyObservers sees the new state.
        restrictionsList.wasActive = isActive;
        restrictionsList.wasShouldDismissShowingPopup = shouldDismissShowingPopup;
        restrictionsList.notifyObservers();
    }
}
