/*
 * Forwards a chat item's two string arguments to the view model as either an open-from-history
 * event or a delete-from-history event.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel

// Variant 0 opens a chat from history, any other variant deletes it from history.
class AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda1(
    val viewModel: AllChatsViewModel,
    val variant: Int
) : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) {
        when (variant) {
            0 -> {
                viewModel.onEventSent(
                    AllChatsViewModel.Event.OnOpenChatFromHistory(
                        first,
                        second
                    )
                )
            }

            else -> {
                // The delete event takes the arguments in reversed order compared with the open
                // event, so callers pass the same pair to both variants.
                viewModel.onEventSent(
                    AllChatsViewModel.Event.OnChatFromHistoryDeleted(
                        second,
                        first
                    )
                )
            }
        }
    }
}
