/*
 * Holds an ordered list of executors and finds the first one that supports a given tooltip
 * trigger.
 */
package com.yandex.browser.divtooltips.internal;

import com.yandex.browser.flexntp.FlexNtpDivTooltipTriggerCardsExecutor;

import java.util.ArrayList;

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;

public final class DivTooltipExecutorsRegister {
    public final ArrayList executors = new ArrayList();

    /**
     * Scans in insertion order and returns null for an empty list or when none match; with [A, B]
     * where only B accepts the trigger, B is returned.
     */
    public final FlexNtpDivTooltipTriggerCardsExecutor getExecutor(Div2TooltipTrigger trigger) {
        Object next;
        ArrayList executors = this.executors;
        int size = executors.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                next = null;
                break;
            }
            next = executors.get(i);
            i++;
            if (((FlexNtpDivTooltipTriggerCardsExecutor) next).isSupported(trigger)) {
                break;
            }
        }
        return (FlexNtpDivTooltipTriggerCardsExecutor) next;
    }
}
