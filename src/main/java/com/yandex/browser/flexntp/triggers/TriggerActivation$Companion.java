/*
 * Shared activation constants; EMPTY_2 is one stateless EmptyTriggerActivation, so a single
 * instance can be reused by every caller.
 */
package com.yandex.browser.flexntp.triggers;

public final class TriggerActivation$Companion {
    public static final ConditionActivation$Companion$EMPTY$1 EMPTY = new ConditionActivation$Companion$EMPTY$1();
    public static final EmptyTriggerActivation EMPTY_2 = new EmptyTriggerActivation();
}
