/*
 * Wraps a two-argument callback and a chat list model into a no-argument function; invoking it
 * reads the model's element id and chat id, hands them to the callback in that order, and returns
 * Unit.
 */
package com.yandex.chatlist

import com.yandex.yazeka.chatlist.api.domain.model.ChatListDomainModel

/* synthetic */ class UtilsKtExternalSyntheticLambda0(
    function2: Function2<String, String, Any?>,
    chatListDomainModel: ChatListDomainModel,
    i: Int
) : Function0<Any> {
    // Selects which of the merged lambda bodies invoke() runs
    @JvmField val classId: Int = i
    /**
     * Gets the element id first and the chat id second; whatever it returns is discarded.
     */
    @JvmField val function: Function2<String, String, Any?> = function2
    @JvmField val model: ChatListDomainModel = chatListDomainModel

    override fun invoke(): Any {
        // Ids 0 and 1 both treat the model as a history chat, and every other id treats it as a
        // tab chat; a model of another subtype makes the cast throw ClassCastException.
        when (this.classId) {
            0 -> {
                val chatFromHistoryListDomainModel = this.model as ChatListDomainModel.ChatFromHistoryListDomainModel
                this.function.invoke(chatFromHistoryListDomainModel.elementId, chatFromHistoryListDomainModel.chatId)
                return Unit
            }
            1 -> {
                val chatFromHistoryListDomainModel2 = this.model as ChatListDomainModel.ChatFromHistoryListDomainModel
                this.function.invoke(chatFromHistoryListDomainModel2.elementId, chatFromHistoryListDomainModel2.chatId)
                return Unit
            }
            else -> {
                val chatFromTabListDomainModel = this.model as ChatListDomainModel.ChatFromTabListDomainModel
                this.function.invoke(chatFromTabListDomainModel.elementId, chatFromTabListDomainModel.chatId)
                return Unit
            }
        }
    }
}
