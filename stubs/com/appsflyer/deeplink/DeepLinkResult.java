// Stand-in for the AppsFlyer attribution SDK: the result of a deep link lookup.
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    public enum Status {
        FOUND, NOT_FOUND
    }

    private final Status status;
    private final DeepLink deepLink;

    public DeepLinkResult(Status status, DeepLink deepLink) {
        this.status = status;
        this.deepLink = deepLink;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
