/*
 * Wraps the downstream collector in a mapping collector picked by classId and hands it to the
 * upstream StateFlow, so every upstream value passes through that mapper before reaching the
 * caller. Ids 0 and 1 both use ChatsRepositoryGetChatsInlinedMap, with 13 and 12 respectively, and
 * any other id uses TcaScreenControllerSpecialInlinedMap with 25.
 */
package com.yandex.chatlist.data.usecase

import com.yandex.chatlist.data.repository.ChatsRepositoryGetChatsInlinedMap
import com.yandex.smartcam.screen.controller.tca.TcaScreenControllerSpecialInlinedMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * An implementation of [Flow] that maps values on fly
 */
public class GetTabsInlinedMapFlow(
    /**
     * Upstream of this flow
     */
    private val upstream: StateFlow<Any?>,
    /**
     * Selects the mapping collector that wraps the downstream collector
     */
    private val classId: Int,
) : Flow<Any?> {
    /**
     * Collecting a StateFlow never completes by itself, so this call only ends when the collecting
     * coroutine is cancelled.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            0 -> upstream.collect(ChatsRepositoryGetChatsInlinedMap(collector, 13))
            1 -> upstream.collect(ChatsRepositoryGetChatsInlinedMap(collector, 12))
            else -> upstream.collect(TcaScreenControllerSpecialInlinedMap(collector, 25))
        }
    }
}
