package com.yandex.alice.vins.handlers.permissions.custom;

import org.json.JSONObject;

/**
 * Single mutable payload slot shared by a request and its later callback; null means nothing is
 * pending.
 */
public final class PermissionRequestPayloadHolder {
    public JSONObject payload;
}
