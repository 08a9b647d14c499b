/*
 * Immutable pair of an OAuth token and a user id, used for backend authorization.
 */
package com.yandex.xplat.payment.sdk;

public final class MobileBackendAuthorization {
    public final String oauthToken;
    public final String uid;

    public MobileBackendAuthorization(String oauthToken, String uid) {
        this.oauthToken = oauthToken;
        this.uid = uid;
    }
}
