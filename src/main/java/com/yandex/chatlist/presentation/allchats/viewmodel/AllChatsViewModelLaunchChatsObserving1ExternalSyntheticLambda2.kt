package com.yandex.chatlist.presentation.allchats.viewmodel

import java.util.UUID

// Variant 0 takes a tab UUID, any other variant takes the chat id whose menu visibility changes.
class AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda2(
    val viewModel: AllChatsViewModel,
    val variant: Int
) : Function1<Any?, Unit> {
    /**
     * The argument type depends on the variant: UUID for 0, String otherwise. A mismatched or null
     * argument throws on the cast.
     */
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                viewModel.onEventSent(
                    AllChatsViewModel.Event.OnOpenChatFromTab(argument as UUID)
                )
            }

            else -> {
                viewModel.onEventSent(
                    AllChatsViewModel.Event.OnChangeChatItemMenuVisibility(argument as String)
                )
            }
        }
    }
}
