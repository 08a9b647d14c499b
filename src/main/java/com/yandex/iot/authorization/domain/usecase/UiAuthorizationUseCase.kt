/*
 * Passes authorization requests that need user interaction to the UI through requestFlow, and
 * suspends each caller until the UI replies through resultConsumer. Waiting callers sit in a FIFO
 * queue, so replies are matched to requests strictly by arrival order, not by content.
 */
package com.yandex.iot.authorization.domain.usecase

import com.galraro.cookies.domain.UseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse
import com.yandex.iot.common.interfaces.createConsumer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.LinkedList

/**
 * Отправляет во фронт случаи, которые требуют юи от юзера.
 * Кладет запросы ждать ответы и возвращает ответ на запрос, когда он придет
 */
class UiAuthorizationUseCase(dispatchers: IotSdkCoroutineDispatchers) :
    UseCase<AuthorizationUiRequest, AuthorizationUiResponse>(dispatchers.default) {

    val resultConsumer = createConsumer(::onUiResult)

    val requestFlow = MutableSharedFlow<AuthorizationUiRequest>()

    private val responseQueue = LinkedList<CompletableDeferred<AuthorizationUiResponse>>()

    /**
     * Принимаем ответы фронта на запросы
     */
    private suspend fun onUiResult(response: AuthorizationUiResponse) {
        // A reply that arrives with no waiting caller is dropped, because poll returns null on an
        // empty queue.
        responseQueue.poll()?.complete(response)
    }

    override suspend fun run(input: AuthorizationUiRequest): AuthorizationUiResponse {
        requestFlow.emit(input)
        val completable = CompletableDeferred<AuthorizationUiResponse>()
        responseQueue.offer(completable)
        return completable.await()
    }
}
