/*
 * Holds a single public, mutable raw List field, null until assigned.
 */
package com.yandex.passport.internal.provider.communication;

import java.util.List;

public final class IPCPropertiesHolder {
    public List supportedPushPlatforms;
}
