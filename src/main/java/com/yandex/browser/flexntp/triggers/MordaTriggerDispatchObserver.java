/*
 * Holds a back-reference to its repeated-condition handler; the handler builds exactly one of
 * these and removes it from the dispatch observable once no repeated condition is active.
 */
package com.yandex.browser.flexntp.triggers;

public final class MordaTriggerDispatchObserver {
    public final MordaTriggerRepeatedConditionHandler handler;

    public MordaTriggerDispatchObserver(MordaTriggerRepeatedConditionHandler mordaTriggerRepeatedConditionHandler) {
        handler = mordaTriggerRepeatedConditionHandler;
    }
}
