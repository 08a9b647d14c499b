// Stand-in for the VK push SDK's client id (not served by Maven Central): an id value and its kind.
package com.vk.push.common.clientid;

public final class ClientId {
    private final String clientIdValue;
    private final String clientIdType;

    public ClientId(String clientIdValue, String clientIdType) {
        this.clientIdValue = clientIdValue;
        this.clientIdType = clientIdType;
    }

    public String getClientIdValue() {
        return clientIdValue;
    }

    public String getClientIdType() {
        return clientIdType;
    }
}
