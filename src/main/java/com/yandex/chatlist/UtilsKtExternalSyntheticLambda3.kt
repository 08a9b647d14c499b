/*
 * Wraps a one-argument callback and a chat list model into a no-argument function that, when
 * invoked, passes one id taken from the model to the callback and returns Unit.
 */
package com.yandex.chatlist

import com.yandex.yazeka.chatlist.api.domain.model.ChatListDomainModel

/* synthetic */ class UtilsKtExternalSyntheticLambda3(
    function1: Function1<Any?, Any?>,
    chatListDomainModel: ChatListDomainModel,
    i: Int
) : Function0<Any> {
    // Selects which of the merged lambda bodies invoke() runs
    @JvmField val classId: Int = i
    @JvmField val function: Function1<Any?, Any?> = function1
    @JvmField val model: ChatListDomainModel = chatListDomainModel

    override fun invoke(): Any {
        // Id 0 sends a history chat's element id, id 1 sends a tab chat's tab id, and any other id
        // sends a tab chat's element id; a model of another subtype makes the cast throw.
        when (this.classId) {
            0 -> {
                this.function.invoke((this.model as ChatListDomainModel.ChatFromHistoryListDomainModel).elementId)
                return Unit
            }
            1 -> {
                this.function.invoke((this.model as ChatListDomainModel.ChatFromTabListDomainModel).tabId)
                return Unit
            }
            else -> {
                this.function.invoke((this.model as ChatListDomainModel.ChatFromTabListDomainModel).elementId)
                return Unit
            }
        }
    }
}
