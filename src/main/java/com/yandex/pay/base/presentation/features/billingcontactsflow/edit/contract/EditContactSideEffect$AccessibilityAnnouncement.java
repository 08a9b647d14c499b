/*
 * Side effect carrying an Android string resource id for an accessibility announcement. Two
 * instances are equal exactly when their ids match, which keeps equals and hashCode consistent.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class EditContactSideEffect$AccessibilityAnnouncement implements EditContactSideEffect {
    /**
     * Stored exactly as passed in; the constructor does no check, so zero or any other int is
     * kept.
     */
    public final int resId;

    public EditContactSideEffect$AccessibilityAnnouncement(int resId) {
        super();
        this.resId = resId;
    }

    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(resId, "AccessibilityAnnouncement(resId=", ")");
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(object instanceof EditContactSideEffect$AccessibilityAnnouncement)) {
            return false;
        }
        EditContactSideEffect$AccessibilityAnnouncement announcement = (EditContactSideEffect$AccessibilityAnnouncement) object;
        return this.resId == announcement.resId;
    }
}
