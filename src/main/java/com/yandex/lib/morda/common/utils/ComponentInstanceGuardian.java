/*
 * Holds one static ConcurrentHashMap of component stacks, shared across the process and usable
 * from several threads without extra locking.
 */
package com.yandex.lib.morda.common.utils;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentInstanceGuardian {
    public static final ConcurrentHashMap componentStacks = new ConcurrentHashMap();
}
