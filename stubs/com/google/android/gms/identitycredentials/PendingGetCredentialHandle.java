// Stand-in for Google's identity credentials API (a sign-in service, not served here): the answer to a get request.
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;

public final class PendingGetCredentialHandle {
    private final PendingIntent pendingIntent;

    public PendingGetCredentialHandle(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
