/*
 * Counts executions of repeated trigger conditions, keyed by the identity of the condition object.
 * updateExecutionCount walks combined conditions recursively and increments the count of each
 * repeated condition already present in activeConditions. RepeatedConditionActivation.deactivate
 * removes entries from that same map, and once it is empty it unregisters the observer built in
 * the constructor. The handler and its observer therefore share one lifetime, and counts only
 * change for conditions still registered.
 */
package com.yandex.browser.flexntp.triggers;

import java.util.IdentityHashMap;
import java.util.Iterator;

public final class MordaTriggerRepeatedConditionHandler
{
    public final MordaTriggerDispatchObservable mordaTriggerDispatchObservable;
    /**
     * Keyed by reference identity, so two equal but distinct condition objects keep separate
     * counts; values are Integer counts.
     */
    public final IdentityHashMap activeConditions;
    public final MordaTriggerDispatchObserver mordaTriggerDispatchObserver;

    public MordaTriggerRepeatedConditionHandler(MordaTriggerDispatchObservable mordaTriggerDispatchObservable) {
        this.mordaTriggerDispatchObservable = mordaTriggerDispatchObservable;
        this.activeConditions = new IdentityHashMap();

        this.mordaTriggerDispatchObserver = new MordaTriggerDispatchObserver(this);
    }

    public final void updateExecutionCount(MordaTriggerCondition condition) {
        if (condition instanceof MordaTriggerCondition.CombinedCondition) {
            Iterator it = ((MordaTriggerCondition.CombinedCondition) condition).getConditions().iterator();
            while (it.hasNext()) {
                updateExecutionCount((MordaTriggerCondition) it.next());
            }
            return;
        }

        if (condition instanceof MordaTriggerCondition.RepeatedCondition) {
            IdentityHashMap activeConditions = this.activeConditions;
            Integer num = (Integer) activeConditions.get(condition);
            // Only conditions already in the map are counted: an entry holding 2 becomes 3, while
            // a repeated condition without an entry stays absent instead of being added.
            if (num != null) {
                activeConditions.put(condition, num.intValue() + 1);
            }
        }
    }
}
