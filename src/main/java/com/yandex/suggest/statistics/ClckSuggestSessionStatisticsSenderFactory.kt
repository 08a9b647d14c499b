package com.yandex.suggest.statistics

import com.yandex.suggest.SuggestProviderInternal

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Implementation of SessionStatisticsSenderFactory creating clck statistics senders
 */
class ClckSuggestSessionStatisticsSenderFactory(executor: Executor,

                                                /**
                                                 * whether new logs format is used
                                                 */
                                                val isNewLogs: Boolean,

                                                /**
                                                 * resolver of action types for new logs format
                                                 */
                                                val actionResolver: ActionResolver) : SessionStatisticsSenderFactory {

    /**
     * executor for sending clck requests
     */
    val executor: Executor

    /**
     * Constructor for old logs support.
     *
     * @see ClckSuggestSessionStatisticsSender
     * @param executor executor for sending clck requests
     */
    constructor(executor: ExecutorService) : this(executor, false, ActionResolver())

    /**
     * Stores the primary constructor's executor. The secondary constructor passes an
     * ExecutorService, which is also an Executor.
     */
    init {
        this.executor = executor
    }

    /**
     * New logs use the V2 sender with the action resolver. Old logs ignore the resolver; the
     * secondary constructor fills it with the default "use" mapping.
     */
    override fun create(parameters: SuggestProviderInternal.Parameters): SessionStatisticsSender {
        return if (isNewLogs) {
            ClckSuggestSessionStatisticsSenderV2(executor, parameters, actionResolver)
        } else {
            ClckSuggestSessionStatisticsSender(executor, parameters)
        }
    }

}
