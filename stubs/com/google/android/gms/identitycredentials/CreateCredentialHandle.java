// Stand-in for Google's identity credentials API (a sign-in service, not served here): the answer to a create request.
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;

public final class CreateCredentialHandle {
    private final PendingIntent pendingIntent;
    private final CreateCredentialResponse createCredentialResponse;

    public CreateCredentialHandle(PendingIntent pendingIntent, CreateCredentialResponse createCredentialResponse) {
        this.pendingIntent = pendingIntent;
        this.createCredentialResponse = createCredentialResponse;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public CreateCredentialResponse getCreateCredentialResponse() {
        return createCredentialResponse;
    }
}
