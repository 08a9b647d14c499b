// Stand-in for Google's identity credentials API (a sign-in service, not served here): a created credential.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;

public final class CreateCredentialResponse {
    private final String type;
    private final Bundle data;

    public CreateCredentialResponse(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
