/*
 * Bundles the experiment slot source, the idle task scheduler and the async executor into one
 * value whose equality, hash and text form cover exactly those three. An experimentsProvider slot
 * with no property here is always null, so it adds only a multiply by 31 to the hash and prints as
 * null.
 */
package com.yandex.browser.report.realtime

import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import java.util.concurrent.ExecutorService
import javax.inject.Provider

public class RedirLogExperimentsDependencies(
    slotsProvider: ExperimentIdsProviderImpl,
    public val idleTaskScheduler: IdleTaskScheduler,
    public val asyncExecutor: ExecutorService
) {
    /**
     * The constructor takes the concrete ExperimentIdsProviderImpl, but callers and equality see
     * it only as a Provider, so comparison relies on that object's own equals.
     */
    public val slotsProvider: Provider<*> = slotsProvider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is RedirLogExperimentsDependencies) return false
        
        return slotsProvider == other.slotsProvider &&
                idleTaskScheduler == other.idleTaskScheduler &&
                asyncExecutor == other.asyncExecutor
    }
    
    override fun hashCode(): Int {
        var result = slotsProvider.hashCode()
        // experimentsProvider is always null and contributes 0
        result = 31 * result
        result = 31 * result + idleTaskScheduler.hashCode()
        result = 31 * result + asyncExecutor.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "RedirLogExperimentsDependencies(" +
                "slotsProvider=$slotsProvider, " +
                "experimentsProvider=null, " +
                "idleTaskScheduler=$idleTaskScheduler, " +
                "asyncExecutor=$asyncExecutor" +
                ")"
    }
}
