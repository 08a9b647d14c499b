/*
 * Restores a deleted chat through the view model's delete-chat use case, passing the two stored
 * strings, then sends OnCloseToast so the toast is dismissed.
 */
package com.yandex.chatlist.presentation.chatlist.viewmodel

internal class ChatListViewModelLambda0(
    private val model: ChatListViewModel,
    private val first: String,
    private val second: String,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                // The restore call runs before OnCloseToast is sent, so the chat is already
                // restored when the toast closes.
                this.model.deleteChatUseCase.restoreChat(this.first, this.second)
                this.model.onEventSent(OnCloseToast)
            }
            else -> {
                this.model.deleteChatUseCase.restoreChat(this.first, this.second)
                this.model.onEventSent(OnCloseToast)
            }
        }
    }
}
