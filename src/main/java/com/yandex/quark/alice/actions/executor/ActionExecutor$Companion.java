/*
 * Holds one shared NullActionExecutor as NULL, created once when the class loads.
 */
package com.yandex.quark.alice.actions.executor;

public final class ActionExecutor$Companion {
    public static final NullActionExecutor NULL;

    static {
        NULL = new NullActionExecutor();
    }
}
