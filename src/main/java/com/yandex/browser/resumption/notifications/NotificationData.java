/*
 * Value holder around an Intent whose equality, hash and text depend only on that intent; the id,
 * title, text and icon values in toString are fixed text, not fields.
 */
package com.yandex.browser.resumption.notifications;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Intent;

public final class NotificationData {
    public final Intent intent;

    public NotificationData(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationData)) {
            return false;
        }
        NotificationData data = (NotificationData) o;
        // intent is dereferenced here and in hashCode, so it must be non-null for these to work.
        return intent.equals(data.intent);
    }

    @Override
    public final int hashCode() {
        // hash of the constant stub fields combined with the intent
        int fieldsHash = TLocalIoTSource$$ExternalSyntheticOutline0.m(0, -2070480269, 961);
        // The added term is computed from fixed arguments only, never from a field, so only the
        // intent can make two hashes differ.
        return intent.hashCode() + fieldsHash;
    }

    @Override
    public final String toString() {
        return "NotificationData(id=stub_resumption_notification, title=, text=, smallIcon=0, largeIcon=null, intent="
                + intent + ")";
    }
}
