/*
 * Immutable pair of an instance identifier and an API URL string that together describe one
 * integration profile.
 */
package com.yandex.xplat.payment.sdk;

public final class IntegrationProfile {
    public final String diehardInstanceId;
    public final String diehardApiUrl;

    public IntegrationProfile(String diehardInstanceId, String diehardApiUrl) {
        this.diehardInstanceId = diehardInstanceId;
        this.diehardApiUrl = diehardApiUrl;
    }
}
